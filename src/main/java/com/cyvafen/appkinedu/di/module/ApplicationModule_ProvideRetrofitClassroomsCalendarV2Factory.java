/*
 * Builds the Retrofit for the second classrooms calendar binding. It resolves an OkHttpClient and
 * a Gson and hands them to ApplicationModule.provideRetrofitClassroomsCalendarV2. The class holds
 * no result, so each get() repeats both provider lookups and the module call; sharing a single
 * Retrofit must be arranged outside it.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitClassroomsCalendarV2Factory implements Provider<Retrofit> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRetrofitClassroomsCalendarV2Factory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before gson because arguments are evaluated left to right.
    return provideRetrofitClassroomsCalendarV2(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitClassroomsCalendarV2Factory create(
      ApplicationModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideRetrofitClassroomsCalendarV2Factory(module, clientProvider,
        gsonProvider);
  }

  public static Retrofit provideRetrofitClassroomsCalendarV2(ApplicationModule instance,
      OkHttpClient client, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // Retrofit never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClassroomsCalendarV2(client, gson));
  }
}
