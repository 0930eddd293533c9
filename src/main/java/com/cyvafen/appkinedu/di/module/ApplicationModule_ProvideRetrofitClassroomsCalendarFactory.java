/*
 * Builds the Retrofit for the classrooms calendar binding. It resolves an OkHttpClient and a Gson
 * from their providers and passes both to ApplicationModule.provideRetrofitClassroomsCalendar.
 * Nothing is cached: each get() resolves both dependencies and calls the module again, so any
 * reuse of one Retrofit has to happen outside this class.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitClassroomsCalendarFactory implements Provider<Retrofit> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRetrofitClassroomsCalendarFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is queried before the gson
    // provider.
    return provideRetrofitClassroomsCalendar(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitClassroomsCalendarFactory create(
      ApplicationModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideRetrofitClassroomsCalendarFactory(module, clientProvider,
        gsonProvider);
  }

  public static Retrofit provideRetrofitClassroomsCalendar(ApplicationModule instance,
      OkHttpClient client, Gson gson) {
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // Retrofit's users.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClassroomsCalendar(client, gson));
  }
}
