/*
 * Builds MaterialSheetViewModel instances from six providers that are fixed at construction. get()
 * pulls one value from every provider and passes them to newInstance, which calls the view model's
 * constructor directly. The static create method is another way to build this factory from the
 * same six providers. The final provider fields are the only state the factory holds, so one
 * factory can serve any number of get() calls.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.tapv2.repository.TapRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MaterialSheetViewModel_Factory implements Factory<MaterialSheetViewModel> {
  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public MaterialSheetViewModel_Factory(Provider<TapRepository> tapRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.disposablesProvider = disposablesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public MaterialSheetViewModel get() {
    // Each call asks every provider again, so whether two view models end up sharing a
    // CompositeDisposable or repository depends on how those providers are bound, not on this
    // factory.
    return newInstance(tapRepositoryProvider.get(), userPrefsProvider.get(), disposablesProvider.get(), eventLoggerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static MaterialSheetViewModel_Factory create(Provider<TapRepository> tapRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MaterialSheetViewModel_Factory(tapRepositoryProvider, userPrefsProvider, disposablesProvider, eventLoggerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Arguments go straight through in constructor order. The two CoroutineDispatcher parameters
   * have the same type, so swapping ioDispatcher and mainDispatcher here would still compile but
   * would run work on the wrong dispatcher.
   */
  public static MaterialSheetViewModel newInstance(TapRepository tapRepository,
      IUserPrefsV2 userPrefs, CompositeDisposable disposables, IEventLogger eventLogger,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new MaterialSheetViewModel(tapRepository, userPrefs, disposables, eventLogger, ioDispatcher, mainDispatcher);
  }
}
