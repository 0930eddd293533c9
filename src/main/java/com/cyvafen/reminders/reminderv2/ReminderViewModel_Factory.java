/*
 * Builds ReminderViewModel instances for Dagger from four providers: a coroutine dispatcher, two
 * preference interfaces and a reminders-update interactor. The constructor and create only hold
 * the providers. get resolves every provider on each call and passes the results to newInstance,
 * so each get yields a new view model.
 */
package com.cyvafen.reminders.reminderv2;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.user.UpdateUserRemindersInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  /**
   * The dispatcher is handed to the view model unchanged; this factory never runs code on it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider;

  public ReminderViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.updateUserRemindersInteractorProvider = updateUserRemindersInteractorProvider;
  }

  @Override
  public ReminderViewModel get() {
    // Providers are called in constructor order; whether they return shared or new objects depends
    // on their bindings, not on this factory.
    return newInstance(ioDispatcherProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), updateUserRemindersInteractorProvider.get());
  }

  public static ReminderViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider) {
    return new ReminderViewModel_Factory(ioDispatcherProvider, userPrefsV2Provider, babyPrefsProvider, updateUserRemindersInteractorProvider);
  }

  /**
   * Skips the providers entirely; the arguments go straight to the ReminderViewModel constructor
   * in the same order.
   */
  public static ReminderViewModel newInstance(CoroutineDispatcher ioDispatcher,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      UpdateUserRemindersInteractor updateUserRemindersInteractor) {
    return new ReminderViewModel(ioDispatcher, userPrefsV2, babyPrefs, updateUserRemindersInteractor);
  }
}
