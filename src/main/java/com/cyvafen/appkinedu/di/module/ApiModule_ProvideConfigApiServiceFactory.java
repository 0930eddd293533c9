/*
 * Supplies a ConfigService through ApiModule.provideConfigApiService. get() fetches the Retrofit,
 * and the static method makes the call and refuses a null result with a NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.ConfigService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideConfigApiServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConfigApiServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigService get() {
    return provideConfigApiService(module, retrofitProvider.get());
  }

  // The method is named provideConfigApiService while the type returned is ConfigService; it calls
  // the module method of the same name.
  public static ConfigService provideConfigApiService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigApiService(retrofit));
  }
}
