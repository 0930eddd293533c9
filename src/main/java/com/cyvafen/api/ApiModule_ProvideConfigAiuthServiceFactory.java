/*
 * Supplies AuthService for Dagger by asking ApiModule.provideConfigAiuthService to build it from a
 * Retrofit instance. get reads Retrofit from its provider on each call. create only stores the
 * module and the provider.
 */
package com.cyvafen.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideConfigAiuthServiceFactory implements Factory<AuthService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConfigAiuthServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideConfigAiuthService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideConfigAiuthServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConfigAiuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideConfigAiuthService(ApiModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null service is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigAiuthService(retrofit));
  }
}
