/*
 * Supplies an EvidenceService to Dagger by asking ClassroomsApiModule to create it from a Retrofit
 * instance. Each get() call resolves Retrofit from the provider and delegates to the static
 * provideEvidenceService, which can be used without building a factory.
 */
package com.cyvafen.classrooms.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassroomsApiModule_ProvideEvidenceServiceFactory implements Factory<EvidenceService> {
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

  public static ClassroomsApiModule_ProvideEvidenceServiceFactory create(
      ClassroomsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ClassroomsApiModule_ProvideEvidenceServiceFactory(module, retrofitProvider);
  }

  public static EvidenceService provideEvidenceService(ClassroomsApiModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null return from the module with a NullPointerException,
    // so callers always receive a non-null EvidenceService.
    return Preconditions.checkNotNullFromProvides(module.provideEvidenceService(retrofit));
  }
}
