/*
 * Builds a Retrofit instance for Dagger by passing an OkHttpClient and a Gson to
 * ApplicationModule.provideRetrofitClassroomsChat. Both come from providers that get reads on
 * every call. create only stores the module and the two providers without reading them.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitClassroomsChatFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRetrofitClassroomsChatFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is read before the Gson provider, and neither result is kept, so each
    // call to get builds from fresh provider values.
    return provideRetrofitClassroomsChat(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitClassroomsChatFactory create(
      ApplicationModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideRetrofitClassroomsChatFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofitClassroomsChat(ApplicationModule instance,
      OkHttpClient client, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null Retrofit is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClassroomsChat(client, gson));
  }
}
