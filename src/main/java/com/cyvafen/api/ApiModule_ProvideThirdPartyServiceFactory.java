/*
 * Supplies ThirdPartyService instances for Dagger from a stored ApiModule and a Retrofit provider.
 * Each get() fetches a Retrofit and passes it to the module's provideThirdPartyService. The static
 * create and provideThirdPartyService helpers build the factory or run that step directly.
 */
package com.cyvafen.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideThirdPartyServiceFactory implements Factory<ThirdPartyService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideThirdPartyServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThirdPartyService get() {
    return provideThirdPartyService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideThirdPartyServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideThirdPartyServiceFactory(module, retrofitProvider);
  }

  public static ThirdPartyService provideThirdPartyService(ApiModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideThirdPartyService(retrofit));
  }
}
