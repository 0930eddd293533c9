/*
 * Supplies a MembershipService through ApiModule.provideMembership. get() fetches the Retrofit
 * each time, and the static method calls the module and throws NullPointerException on a null
 * result.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.MembershipService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideMembershipFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMembershipFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MembershipService get() {
    return provideMembership(module, retrofitProvider.get());
  }

  // Named provideMembership although the type is MembershipService; it calls the module method of
  // the same shorter name.
  public static MembershipService provideMembership(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembership(retrofit));
  }
}
