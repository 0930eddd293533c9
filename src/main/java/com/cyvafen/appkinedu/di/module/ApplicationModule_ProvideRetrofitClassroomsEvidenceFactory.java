/*
 * Builds the Retrofit for the classrooms evidence binding. It pulls an OkHttpClient and a Gson
 * from their providers and passes both to ApplicationModule.provideRetrofitClassroomsEvidence. No
 * instance is stored, so each get() resolves both inputs and calls the module again; keeping one
 * shared Retrofit is up to whatever wraps this factory.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitClassroomsEvidenceFactory implements Provider<Retrofit> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRetrofitClassroomsEvidenceFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Left-to-right argument evaluation means clientProvider.get() runs before gsonProvider.get().
    return provideRetrofitClassroomsEvidence(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitClassroomsEvidenceFactory create(
      ApplicationModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideRetrofitClassroomsEvidenceFactory(module, clientProvider,
        gsonProvider);
  }

  public static Retrofit provideRetrofitClassroomsEvidence(ApplicationModule instance,
      OkHttpClient client, Gson gson) {
    // Static, so a caller with a client and Gson in hand can build the Retrofit directly. A null
    // module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClassroomsEvidence(client, gson));
  }
}
