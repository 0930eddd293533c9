/*
 * Supplies SlideshowService for Dagger by passing a Retrofit instance to
 * ApiModule.provideSlideshowService. get reads Retrofit from its provider on each call. create
 * only stores the module and the provider.
 */
package com.cyvafen.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSlideshowServiceFactory implements Factory<SlideshowService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSlideshowServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SlideshowService get() {
    return provideSlideshowService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSlideshowServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSlideshowServiceFactory(module, retrofitProvider);
  }

  public static SlideshowService provideSlideshowService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSlideshowService(retrofit));
  }
}
