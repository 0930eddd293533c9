/*
 * Supplies a Retrofit from ApplicationModule.provideRetrofitCyvafenV6, with the OkHttpClient and
 * Gson read from their providers when get() runs. A null return from the module throws
 * NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitCyvafenV6Factory implements Provider {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Read only inside get(), after the client provider.
   */
  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRetrofitCyvafenV6Factory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitCyvafenV6(module, clientProvider.get(), gsonProvider.get());
  }

  /**
   * Lets a caller with both inputs obtain the Retrofit without a factory instance.
   */
  public static Retrofit provideRetrofitCyvafenV6(ApplicationModule instance, OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCyvafenV6(client, gson));
  }
}
