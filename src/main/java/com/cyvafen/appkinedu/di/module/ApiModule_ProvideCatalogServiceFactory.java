/*
 * Supplies a CatalogService from ApiModule.provideCatalogService, feeding it the Retrofit that
 * retrofitProvider returns at the moment get() runs. A null result is turned into a
 * NullPointerException rather than passed on.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.CatalogService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideCatalogServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  // Only stores its arguments; nothing is created until get() is called.
  public ApiModule_ProvideCatalogServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogService get() {
    return provideCatalogService(module, retrofitProvider.get());
  }

  public static CatalogService provideCatalogService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogService(retrofit));
  }
}
