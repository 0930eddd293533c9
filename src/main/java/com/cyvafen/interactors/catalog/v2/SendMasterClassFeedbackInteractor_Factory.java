/*
 * Builds SendMasterClassFeedbackInteractor objects from three providers: IUserPrefsV2,
 * CatalogServiceV4 and a CoroutineDispatcher, with no IBabyPrefs. The constructor only stores the
 * providers. Each get call resolves all three in that order and passes them to newInstance, which
 * calls the interactor's constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; the only state is three final provider fields set in the
 * constructor.
 */
public final class SendMasterClassFeedbackInteractor_Factory implements Factory<SendMasterClassFeedbackInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so nothing is created until get.
   */
  public SendMasterClassFeedbackInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls each provider once per invocation, in parameter order, and returns a new interactor
   * every time.
   */
  @Override
  public SendMasterClassFeedbackInteractor get() {
    return newInstance(userPrefsV2Provider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call returns a new
   * factory.
   */
  public static SendMasterClassFeedbackInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SendMasterClassFeedbackInteractor_Factory(userPrefsV2Provider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from resolved objects and bypasses the providers; the order is user
   * prefs, catalog service, dispatcher.
   */
  public static SendMasterClassFeedbackInteractor newInstance(IUserPrefsV2 userPrefs,
      CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new SendMasterClassFeedbackInteractor(userPrefs, catalogServiceV4, ioDispatcher);
  }
}
