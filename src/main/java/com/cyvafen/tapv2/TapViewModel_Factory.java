/*
 * Builds TapViewModel instances for Dagger from twenty-one stored providers. The constructor, or
 * create(), only keeps the providers. Each get() call then takes one value from every provider and
 * passes them in a fixed positional order to newInstance(), which calls the TapViewModel
 * constructor. Callers that already hold resolved values can call newInstance() directly and skip
 * the providers. Apart from the final stored providers, nothing is shared between builds.
 */
package com.cyvafen.tapv2;

import android.app.Application;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.tapv2.repository.ActivityRepository;
import com.cyvafen.tapv2.repository.TapRepository;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.ActivityChangedBus;
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus;
import com.cyvafen.utilitiesandroid.eventbus.RefreshPlansEventBus;
import com.cyvafen.utilitiesandroid.eventbus.milestones.UpdateMilestonesEventBus;
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TapViewModel_Factory implements Factory<TapViewModel> {
  /**
   * Supplies the first constructor argument. Its get() runs on every build, so whether each view
   * model receives the same Application depends on how this provider is bound.
   */
  private final Provider<Application> appContextProvider;

  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  private final Provider<UpdateMilestonesEventBus> updateMilestonesEventBusProvider;

  private final Provider<ActivityChangedBus> activityChangedBusProvider;

  private final Provider<OpenDetailEventBus> openDetailEventBusProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  /**
   * The field is named schedulerProvider, but its type is Provider<SchedulerProvider>. get()
   * unwraps it, and the view model receives the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * A CompositeDisposable is requested on every build. Whether two TapViewModel instances share
   * one container or each gets its own depends on the scope of that binding.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<ChangeActivityEventBus> changeActivityEventBusProvider;

  private final Provider<IAdMobConfig> admobConfigProvider;

  private final Provider<LeanPlumHelper> leanPlumHelperProvider;

  private final Provider<RefreshPlansEventBus> refreshPlansEventBusProvider;

  private final Provider<DetailsMenuEventBus> detailsMenuEventBusProvider;

  /**
   * This field and the next have the same type, CoroutineDispatcher, so the compiler will not
   * catch them being swapped. The io dispatcher must stay second to last in every argument list,
   * and the main dispatcher last.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The main dispatcher is always the last argument given to newInstance() and to the TapViewModel
   * constructor.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public TapViewModel_Factory(
      Provider<Application> appContextProvider, Provider<TapRepository> tapRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<UpdateMilestonesEventBus> updateMilestonesEventBusProvider,
      Provider<ActivityChangedBus> activityChangedBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<ChangeActivityEventBus> changeActivityEventBusProvider,
      Provider<IAdMobConfig> admobConfigProvider, Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<RefreshPlansEventBus> refreshPlansEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
    this.updateMilestonesEventBusProvider = updateMilestonesEventBusProvider;
    this.activityChangedBusProvider = activityChangedBusProvider;
    this.openDetailEventBusProvider = openDetailEventBusProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.changeActivityEventBusProvider = changeActivityEventBusProvider;
    this.admobConfigProvider = admobConfigProvider;
    this.leanPlumHelperProvider = leanPlumHelperProvider;
    this.refreshPlansEventBusProvider = refreshPlansEventBusProvider;
    this.detailsMenuEventBusProvider = detailsMenuEventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Calls each provider's get() once per build. Java evaluates arguments left to right, so
   * appContextProvider is asked first and mainDispatcherProvider last. If any provider throws, the
   * build stops before the TapViewModel constructor runs.
   */
  @Override
  public TapViewModel get() {
    return newInstance(appContextProvider.get(), tapRepositoryProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), classroomsPrefsProvider.get(), updateMilestonesEventBusProvider.get(), activityChangedBusProvider.get(), openDetailEventBusProvider.get(), activityRepositoryProvider.get(), schedulerProvider.get(), disposablesProvider.get(), vidasStoreProvider.get(), userExperienceHelperProvider.get(), eventLoggerProvider.get(), changeActivityEventBusProvider.get(), admobConfigProvider.get(), leanPlumHelperProvider.get(), refreshPlansEventBusProvider.get(), detailsMenuEventBusProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Does the same as calling the constructor with the same parameter order. Nothing is cached, so
   * every call returns a new factory that wraps the given providers.
   */
  public static TapViewModel_Factory create(Provider<Application> appContextProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<UpdateMilestonesEventBus> updateMilestonesEventBusProvider,
      Provider<ActivityChangedBus> activityChangedBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<ChangeActivityEventBus> changeActivityEventBusProvider,
      Provider<IAdMobConfig> admobConfigProvider, Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<RefreshPlansEventBus> refreshPlansEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new TapViewModel_Factory(appContextProvider, tapRepositoryProvider, userPrefsProvider, babyPrefsProvider, classroomsPrefsProvider, updateMilestonesEventBusProvider, activityChangedBusProvider, openDetailEventBusProvider, activityRepositoryProvider, schedulerProvider, disposablesProvider, vidasStoreProvider, userExperienceHelperProvider, eventLoggerProvider, changeActivityEventBusProvider, admobConfigProvider, leanPlumHelperProvider, refreshPlansEventBusProvider, detailsMenuEventBusProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Passes already-resolved values to the TapViewModel constructor in the same order, with no
   * provider involved. The argument order is the contract, so adding a constructor parameter needs
   * matching changes to the fields, the constructor, create(), get() and this method.
   */
  public static TapViewModel newInstance(Application appContext, TapRepository tapRepository,
      IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs, IClassroomsPrefs classroomsPrefs,
      UpdateMilestonesEventBus updateMilestonesEventBus,
      ActivityChangedBus activityChangedBus, OpenDetailEventBus openDetailEventBus,
      ActivityRepository activityRepository, SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, IVidasStore vidasStore,
      UserExperienceHelper userExperienceHelper, IEventLogger eventLogger,
      ChangeActivityEventBus changeActivityEventBus, IAdMobConfig admobConfig,
      LeanPlumHelper leanPlumHelper, RefreshPlansEventBus refreshPlansEventBus,
      DetailsMenuEventBus detailsMenuEventBus, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new TapViewModel(appContext, tapRepository, userPrefs, babyPrefs, classroomsPrefs, updateMilestonesEventBus, activityChangedBus, openDetailEventBus, activityRepository, schedulerProvider, disposables, vidasStore, userExperienceHelper, eventLogger, changeActivityEventBus, admobConfig, leanPlumHelper, refreshPlansEventBus, detailsMenuEventBus, ioDispatcher, mainDispatcher);
  }
}
