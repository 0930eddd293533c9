/*
 * Supplies a Retrofit from ApplicationModule.provideRetrofitCyvafenV4, given an OkHttpClient and a
 * Gson taken from clientProvider and gsonProvider when get() runs. The static method throws
 * NullPointerException on a null result.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitCyvafenV4Factory implements Provider {
  private final ApplicationModule module;

  /**
   * Stored without being read, so no client is needed when the factory is constructed.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRetrofitCyvafenV4Factory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Only the module method it calls sets this factory apart from the other Retrofit factories in
    // this package.
    return provideRetrofitCyvafenV4(module, clientProvider.get(), gsonProvider.get());
  }

  public static Retrofit provideRetrofitCyvafenV4(ApplicationModule instance, OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCyvafenV4(client, gson));
  }
}
