/*
 * Supplies a Retrofit via ApplicationModule.provideCyvafenGptRetrofit, taking the OkHttpClient and
 * Gson from clientProvider and gsonProvider at call time. A null result throws
 * NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideCyvafenGptRetrofitFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Both providers are stored unread, so the constructor needs no live client or Gson.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideCyvafenGptRetrofitFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Takes the same inputs as the other Retrofit factories here; only the module method called
    // differs.
    return provideCyvafenGptRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  public static Retrofit provideCyvafenGptRetrofit(ApplicationModule instance, OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideCyvafenGptRetrofit(client, gson));
  }
}
