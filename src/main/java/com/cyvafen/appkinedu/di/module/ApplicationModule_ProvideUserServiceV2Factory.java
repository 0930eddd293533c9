/*
 * Supplies a Retrofit, not a service object, from ApplicationModule.provideUserServiceV2, building
 * it from an OkHttpClient and a Gson fetched from their providers on each get(). A null result
 * throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideUserServiceV2Factory implements Provider {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideUserServiceV2Factory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The result here is a Retrofit; ApiModule_ProvideUserServiceV2Factory takes a Retrofit and
   * returns a UserServiceV2 instead.
   */
  @Override
  public Retrofit get() {
    return provideUserServiceV2(module, clientProvider.get(), gsonProvider.get());
  }

  /**
   * Static form for callers already holding a client and a Gson.
   */
  public static Retrofit provideUserServiceV2(ApplicationModule instance, OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserServiceV2(client, gson));
  }
}
