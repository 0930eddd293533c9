/*
 * Supplies a SkillService. The stored ApiModule builds it from a Retrofit fetched by get(), and
 * provideSkillService throws NullPointerException if the module yields null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.SkillService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideSkillServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSkillServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkillService get() {
    return provideSkillService(module, retrofitProvider.get());
  }

  // Static, so the module call and its null check can run without a factory instance.
  public static SkillService provideSkillService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSkillService(retrofit));
  }
}
