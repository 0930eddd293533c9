/*
 * Creates IAReminderViewModel instances as a Dagger Factory over four Providers. get() reads each
 * provider and passes the values to newInstance, which calls the constructor. create() does the
 * same as the public constructor, and newInstance can be called directly with concrete
 * dependencies.
 */
package com.cyvafen.initialassessment.reminder;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class IAReminderViewModel_Factory implements Factory<IAReminderViewModel> {
  private final Provider<IAService> iaServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public IAReminderViewModel_Factory(Provider<IAService> iaServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.iaServiceProvider = iaServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * A new view model is built on every call and each provider is asked again, so whether the
   * CompositeDisposable or prefs object is shared between view models depends on how the provider
   * is bound.
   */
  @Override
  public IAReminderViewModel get() {
    return newInstance(iaServiceProvider.get(), userPrefsProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static IAReminderViewModel_Factory create(Provider<IAService> iaServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new IAReminderViewModel_Factory(iaServiceProvider, userPrefsProvider, disposablesProvider, schedulerProvider);
  }

  /**
   * Parameter order must track the view model constructor: service, prefs, disposables, then
   * scheduler provider; get() passes its values in this same order.
   */
  public static IAReminderViewModel newInstance(IAService iaService, IUserPrefsV2 userPrefs,
      CompositeDisposable disposables, SchedulerProvider schedulerProvider) {
    return new IAReminderViewModel(iaService, userPrefs, disposables, schedulerProvider);
  }
}
