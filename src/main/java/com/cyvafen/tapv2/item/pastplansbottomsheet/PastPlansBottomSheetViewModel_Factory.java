/*
 * Builds PastPlansBottomSheetViewModel instances from seven providers held in final fields since
 * construction. get() takes one value from each provider and hands them to newInstance, which
 * invokes the view model's constructor. The static create method builds this factory from the same
 * providers. Apart from those fields the factory keeps no state, and every get() produces a
 * separate view model.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet;

import com.cyvafen.tapv2.repository.TapRepository;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PastPlansBottomSheetViewModel_Factory implements Factory<PastPlansBottomSheetViewModel> {
  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<ActivityCompletedBus> completedBusProvider;

  /**
   * Supplies a SchedulerProvider alongside the two coroutine dispatchers, so the view model is
   * given both kinds of execution context.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PastPlansBottomSheetViewModel_Factory(Provider<TapRepository> tapRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ActivityCompletedBus> completedBusProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.completedBusProvider = completedBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PastPlansBottomSheetViewModel get() {
    // Providers are queried afresh on every call. A CompositeDisposable or ActivityCompletedBus is
    // therefore shared between view models only if its own binding returns the same instance each
    // time.
    return newInstance(tapRepositoryProvider.get(), disposablesProvider.get(), completedBusProvider.get(), schedulerProvider.get(), userExperienceHelperProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PastPlansBottomSheetViewModel_Factory create(
      Provider<TapRepository> tapRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ActivityCompletedBus> completedBusProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PastPlansBottomSheetViewModel_Factory(tapRepositoryProvider, disposablesProvider, completedBusProvider, schedulerProvider, userExperienceHelperProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The order is repository, disposables, completion bus, schedulers, helper, then io and main
   * dispatchers, matching the constructor. The two dispatcher arguments share a type, so
   * reordering them compiles silently, which makes io-before-main the order to preserve.
   */
  public static PastPlansBottomSheetViewModel newInstance(TapRepository repository,
      CompositeDisposable disposables, ActivityCompletedBus completedBus,
      SchedulerProvider schedulers, UserExperienceHelper userExperienceHelper,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new PastPlansBottomSheetViewModel(repository, disposables, completedBus, schedulers, userExperienceHelper, ioDispatcher, mainDispatcher);
  }
}
