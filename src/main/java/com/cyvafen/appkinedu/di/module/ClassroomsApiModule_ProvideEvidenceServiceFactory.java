/*
 * Supplies EvidenceService by taking a Retrofit from retrofitProvider and passing it to
 * ClassroomsApiModule.provideEvidenceService. No instance is kept here, so each get() repeats the
 * provider lookup and the module call; the Retrofit used comes from the provider given to create.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.classrooms.api.EvidenceService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ClassroomsApiModule_ProvideEvidenceServiceFactory implements Provider<EvidenceService> {
  private final ClassroomsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClassroomsApiModule_ProvideEvidenceServiceFactory(ClassroomsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvidenceService get() {
    return provideEvidenceService(module, retrofitProvider.get());
  }

  public static ClassroomsApiModule_ProvideEvidenceServiceFactory create(ClassroomsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClassroomsApiModule_ProvideEvidenceServiceFactory(module, retrofitProvider);
  }

  public static EvidenceService provideEvidenceService(ClassroomsApiModule instance,
      Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException here instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideEvidenceService(retrofit));
  }
}
