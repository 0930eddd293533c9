/*
 * Supplies an AuthServiceV4 via ApiModule.provideConfigAuthServiceV4, passing in the Retrofit that
 * retrofitProvider returns. get() fetches that dependency, and the static method calls the module
 * with a null check.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.AuthServiceV4;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideConfigAuthServiceV4Factory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConfigAuthServiceV4Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthServiceV4 get() {
    return provideConfigAuthServiceV4(module, retrofitProvider.get());
  }

  // Throws NullPointerException if the module returns null, so a caller never receives a null
  // AuthServiceV4 from here.
  public static AuthServiceV4 provideConfigAuthServiceV4(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigAuthServiceV4(retrofit));
  }
}
