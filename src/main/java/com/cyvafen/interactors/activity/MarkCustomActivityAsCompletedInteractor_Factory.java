/*
 * Supplies MarkCustomActivityAsCompletedInteractor instances through the Dagger Factory interface.
 * Its dependencies are a custom activity service, user and baby preference stores, and an I/O
 * coroutine dispatcher. The constructor and create only record the four providers. get() resolves
 * them per call and passes the values to newInstance, the one place the interactor is constructed.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.CustomActivityServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkCustomActivityAsCompletedInteractor_Factory implements Factory<MarkCustomActivityAsCompletedInteractor> {
  private final Provider<CustomActivityServiceV4> customActivityServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Typed as a provider of IBabyPrefs even though it is named babyPrefsV2Provider; the value it
   * yields is passed on as the babyPrefsV2 argument.
   */
  private final Provider<IBabyPrefs> babyPrefsV2Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MarkCustomActivityAsCompletedInteractor_Factory(
      Provider<CustomActivityServiceV4> customActivityServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.customActivityServiceV4Provider = customActivityServiceV4Provider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsV2Provider = babyPrefsV2Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MarkCustomActivityAsCompletedInteractor get() {
    // Resolution order per call: custom activity service, user prefs, baby prefs, dispatcher; a
    // new interactor results every time.
    return newInstance(customActivityServiceV4Provider.get(), userPrefsV2Provider.get(), babyPrefsV2Provider.get(), ioDispatcherProvider.get());
  }

  public static MarkCustomActivityAsCompletedInteractor_Factory create(
      Provider<CustomActivityServiceV4> customActivityServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MarkCustomActivityAsCompletedInteractor_Factory(customActivityServiceV4Provider, userPrefsV2Provider, babyPrefsV2Provider, ioDispatcherProvider);
  }

  /**
   * Plain forwarding of four arguments, with no null checks.
   */
  public static MarkCustomActivityAsCompletedInteractor newInstance(
      CustomActivityServiceV4 customActivityServiceV4, IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefsV2, CoroutineDispatcher ioDispatcher) {
    return new MarkCustomActivityAsCompletedInteractor(customActivityServiceV4, userPrefsV2, babyPrefsV2, ioDispatcher);
  }
}
