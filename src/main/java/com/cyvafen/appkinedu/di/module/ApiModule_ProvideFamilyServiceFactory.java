/*
 * Supplies a FamilyService. get() combines the stored ApiModule with a freshly fetched Retrofit
 * and hands both to provideFamilyService, whose null check throws NullPointerException if the
 * module returns null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.FamilyService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideFamilyServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFamilyServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyService get() {
    // Nothing is cached here, so each call may build a new FamilyService, depending on what the
    // module does.
    return provideFamilyService(module, retrofitProvider.get());
  }

  public static FamilyService provideFamilyService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyService(retrofit));
  }
}
