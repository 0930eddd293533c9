/*
 * Supplies a DapService by passing a Retrofit from retrofitProvider to
 * ApiModule.provideDapService. The result is null-checked, and a null result throws
 * NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.DapService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideDapServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDapServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DapService get() {
    return provideDapService(module, retrofitProvider.get());
  }

  // Static, so the module method can be called with an explicit Retrofit instead of the provider
  // held by an instance.
  public static DapService provideDapService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDapService(retrofit));
  }
}
