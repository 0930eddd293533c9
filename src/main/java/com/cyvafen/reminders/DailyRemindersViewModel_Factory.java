/*
 * Supplies DailyRemindersViewModel instances for Dagger from three providers: an I/O dispatcher,
 * user preferences and an interactor for updating reminders. get() pulls one value from each
 * provider per call and hands them to newInstance, which calls the constructor; create only wraps
 * the providers. Argument order follows the view model constructor, so changing that constructor
 * means changing the constructor here, get, create and newInstance together.
 */
package com.cyvafen.reminders;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.user.UpdateUserRemindersInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DailyRemindersViewModel_Factory implements Factory<DailyRemindersViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider;

  public DailyRemindersViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.updateUserRemindersInteractorProvider = updateUserRemindersInteractorProvider;
  }

  @Override
  public DailyRemindersViewModel get() {
    // All three providers are read again on each call, and this factory caches nothing.
    return newInstance(ioDispatcherProvider.get(), userPrefsV2Provider.get(), updateUserRemindersInteractorProvider.get());
  }

  public static DailyRemindersViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider) {
    return new DailyRemindersViewModel_Factory(ioDispatcherProvider, userPrefsV2Provider, updateUserRemindersInteractorProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies skip the providers entirely.
   */
  public static DailyRemindersViewModel newInstance(CoroutineDispatcher ioDispatcher,
      IUserPrefsV2 userPrefsV2,
      UpdateUserRemindersInteractor updateUserRemindersInteractor) {
    return new DailyRemindersViewModel(ioDispatcher, userPrefsV2, updateUserRemindersInteractor);
  }
}
