/*
 * Supplies OnlineProgramsService for Dagger through ApiModule's provideRetrofitCyvafenV4 method,
 * building it from a Retrofit instance. get fetches Retrofit from its provider on every call.
 * create only stores the module and the provider.
 */
package com.cyvafen.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies OnlineProgramsService; the class name follows the module method
 * provideRetrofitCyvafenV4, not the type it returns.
 */
public final class ApiModule_ProvideRetrofitCyvafenV4Factory implements Factory<OnlineProgramsService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRetrofitCyvafenV4Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnlineProgramsService get() {
    return provideRetrofitCyvafenV4(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRetrofitCyvafenV4Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRetrofitCyvafenV4Factory(module, retrofitProvider);
  }

  public static OnlineProgramsService provideRetrofitCyvafenV4(ApiModule instance,
      Retrofit retrofit) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the code that asked for the service.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCyvafenV4(retrofit));
  }
}
