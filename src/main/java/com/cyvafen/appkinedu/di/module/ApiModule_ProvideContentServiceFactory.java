/*
 * Supplies a ContentService. get() fetches a Retrofit and delegates to provideContentService,
 * which calls ApiModule.provideContentService and throws NullPointerException instead of returning
 * null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.ContentService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideContentServiceFactory implements Provider {
  // The same module object is used for every get(); the factory holds no state beyond it and the
  // Retrofit provider.
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideContentServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentService get() {
    return provideContentService(module, retrofitProvider.get());
  }

  public static ContentService provideContentService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentService(retrofit));
  }
}
