/*
 * Supplies a SlideshowsService by having ApiModule.provideSlideshowsService build it from a
 * Retrofit taken from retrofitProvider on each get(). A null result throws NullPointerException
 * instead of reaching the caller.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.SlideshowsService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideSlideshowsServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSlideshowsServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SlideshowsService get() {
    // The Retrofit is fetched first, so a failure in the provider surfaces before the module is
    // called.
    return provideSlideshowsService(module, retrofitProvider.get());
  }

  public static SlideshowsService provideSlideshowsService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSlideshowsService(retrofit));
  }
}
