/*
 * Supplies a Retrofit by calling ApplicationModule.provideCyvafenExperienceRetrofit with an
 * OkHttpClient and a Gson, each pulled from its own provider when get() runs. The static method
 * returns that Retrofit or throws NullPointerException if it is null.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideCyvafenExperienceRetrofitFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideCyvafenExperienceRetrofitFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the Gson, and both are fetched on every call, so this factory
    // caches nothing.
    return provideCyvafenExperienceRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  /**
   * Static form for callers that already hold a client and a Gson.
   */
  public static Retrofit provideCyvafenExperienceRetrofit(ApplicationModule instance,
      OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideCyvafenExperienceRetrofit(client, gson));
  }
}
