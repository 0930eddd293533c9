/*
 * Builds ShareActivityViewModel instances for Dagger from five providers: a share-data interactor,
 * a scheduler provider, a CompositeDisposable, a user-experience helper and an event logger. The
 * constructor and create only store the providers, so no dependency is resolved until get is
 * called. Each get call pulls one value from every provider, in constructor order, and passes them
 * to newInstance, which always constructs a new view model.
 */
package com.cyvafen.shareactivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.activity.GetActivityShareDataInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShareActivityViewModel_Factory implements Factory<ShareActivityViewModel> {
  private final Provider<GetActivityShareDataInteractor> getActivityShareDataInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Read again on every get. Whether two view models share one CompositeDisposable depends on how
   * this provider is bound, not on this factory.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public ShareActivityViewModel_Factory(
      Provider<GetActivityShareDataInteractor> getActivityShareDataInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.getActivityShareDataInteractorProvider = getActivityShareDataInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ShareActivityViewModel get() {
    // Nothing is cached here, so calling get twice yields two separate ShareActivityViewModel
    // objects.
    return newInstance(getActivityShareDataInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), userExperienceHelperProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it wraps the providers without calling them.
   */
  public static ShareActivityViewModel_Factory create(
      Provider<GetActivityShareDataInteractor> getActivityShareDataInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new ShareActivityViewModel_Factory(getActivityShareDataInteractorProvider, schedulerProvider, compositeDisposableProvider, userExperienceHelperProvider, eventLoggerProvider);
  }

  /**
   * Direct construction that skips the providers. Its argument order must match the
   * ShareActivityViewModel constructor, because the values are passed through unchanged.
   */
  public static ShareActivityViewModel newInstance(
      GetActivityShareDataInteractor getActivityShareDataInteractor,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      UserExperienceHelper userExperienceHelper, IEventLogger eventLogger) {
    return new ShareActivityViewModel(getActivityShareDataInteractor, schedulerProvider, compositeDisposable, userExperienceHelper, eventLogger);
  }
}
