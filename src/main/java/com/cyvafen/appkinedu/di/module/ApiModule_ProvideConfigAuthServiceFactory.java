/*
 * Supplies an AuthService via ApiModule.provideConfigAuthService. get() takes a Retrofit from
 * retrofitProvider on each call, and the static method returns the module's result, throwing
 * NullPointerException if that result is null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.AuthService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideConfigAuthServiceFactory implements Provider {
  private final ApiModule module;

  // Read inside get(), so no Retrofit is needed when the factory is constructed.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConfigAuthServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideConfigAuthService(module, retrofitProvider.get());
  }

  public static AuthService provideConfigAuthService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigAuthService(retrofit));
  }
}
