/*
 * Dagger factory that builds a MainViewModel from a coroutine dispatcher, an IUserPrefsV2 and an
 * UpdateUserRemindersInteractor. The create method and the constructor store the three providers,
 * and get resolves them at call time and forwards them to newInstance, which invokes the view
 * model's constructor.
 */
package com.cyvafen.appkinedu.ui.main;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.user.UpdateUserRemindersInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The field order mirrors MainViewModel's constructor, with the dispatcher first; in
   * MainPurchasesViewModel_Factory the dispatcher comes last, so parameter lists cannot be copied
   * between these factories.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider;

  public MainViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.updateUserRemindersInteractorProvider = updateUserRemindersInteractorProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call queries all three providers in order and builds a new MainViewModel; this factory
    // caches no instance.
    return newInstance(ioDispatcherProvider.get(), userPrefsV2Provider.get(),
        updateUserRemindersInteractorProvider.get());
  }

  public static MainViewModel_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UpdateUserRemindersInteractor> updateUserRemindersInteractorProvider) {
    return new MainViewModel_Factory(ioDispatcherProvider, userPrefsV2Provider,
        updateUserRemindersInteractorProvider);
  }

  public static MainViewModel newInstance(CoroutineDispatcher ioDispatcher,
      IUserPrefsV2 userPrefsV2, UpdateUserRemindersInteractor updateUserRemindersInteractor) {
    return new MainViewModel(ioDispatcher, userPrefsV2, updateUserRemindersInteractor);
  }
}
