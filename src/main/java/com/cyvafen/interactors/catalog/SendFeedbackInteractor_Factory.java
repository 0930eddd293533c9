/*
 * Builds SendFeedbackInteractor objects for Dagger from a catalog service and user preferences.
 * The constructor and create() only store the two providers; get() pulls one value from each and
 * hands them to newInstance(), the only place that calls the interactor's constructor.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CatalogService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFeedbackInteractor_Factory implements Factory<SendFeedbackInteractor> {
  private final Provider<CatalogService> catalogServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public SendFeedbackInteractor_Factory(Provider<CatalogService> catalogServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.catalogServiceProvider = catalogServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public SendFeedbackInteractor get() {
    // Each call asks both providers again and builds a new interactor, passing the catalog service
    // first and the preferences second.
    return newInstance(catalogServiceProvider.get(), userPrefsProvider.get());
  }

  public static SendFeedbackInteractor_Factory create(
      Provider<CatalogService> catalogServiceProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    return new SendFeedbackInteractor_Factory(catalogServiceProvider, userPrefsProvider);
  }

  public static SendFeedbackInteractor newInstance(CatalogService catalogService,
      IUserPrefsV2 userPrefs) {
    return new SendFeedbackInteractor(catalogService, userPrefs);
  }
}
