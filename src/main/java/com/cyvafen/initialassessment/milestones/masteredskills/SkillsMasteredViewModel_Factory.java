/*
 * Supplies SkillsMasteredViewModel instances as a Dagger Factory: seven Providers captured at
 * construction are each read in get(), and their values go through newInstance to the view model
 * constructor. create() only wraps the constructor, while newInstance lets a caller pass concrete
 * dependencies and skip the providers. Unlike the questionnaire view model factory, this
 * constructor takes a MarkSkillMasteredInteractor instead of a SkillService, and the disposables
 * come before the scheduler provider.
 */
package com.cyvafen.initialassessment.milestones.masteredskills;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.milestones.MarkSkillMasteredInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SkillsMasteredViewModel_Factory implements Factory<SkillsMasteredViewModel> {
  private final Provider<IAService> iaServiceProvider;

  private final Provider<MarkSkillMasteredInteractor> markSkillMasteredInteractorProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Only stores the providers; none is queried until get(), so building the factory never forces
   * any dependency to be created.
   */
  public SkillsMasteredViewModel_Factory(Provider<IAService> iaServiceProvider,
      Provider<MarkSkillMasteredInteractor> markSkillMasteredInteractorProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.iaServiceProvider = iaServiceProvider;
    this.markSkillMasteredInteractorProvider = markSkillMasteredInteractorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Every call produces a new view model and reads each of the seven providers once; a provider
   * that creates fresh objects yields fresh ones for each view model, while one bound to a single
   * instance yields that shared instance.
   */
  @Override
  public SkillsMasteredViewModel get() {
    return newInstance(iaServiceProvider.get(), markSkillMasteredInteractorProvider.get(), userPrefsProvider.get(), eventLoggerProvider.get(), disposablesProvider.get(), schedulerProvider.get(), networkUtilsProvider.get());
  }

  public static SkillsMasteredViewModel_Factory create(Provider<IAService> iaServiceProvider,
      Provider<MarkSkillMasteredInteractor> markSkillMasteredInteractorProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new SkillsMasteredViewModel_Factory(iaServiceProvider, markSkillMasteredInteractorProvider, userPrefsProvider, eventLoggerProvider, disposablesProvider, schedulerProvider, networkUtilsProvider);
  }

  /**
   * The argument order follows the view model constructor, disposables before scheduler provider;
   * because each parameter type differs, reordering one side without the other is caught by the
   * compiler.
   */
  public static SkillsMasteredViewModel newInstance(IAService iaService,
      MarkSkillMasteredInteractor markSkillMasteredInteractor, IUserPrefsV2 userPrefs,
      IEventLogger eventLogger, CompositeDisposable disposables, SchedulerProvider schedulerProvider,
      NetworkUtils networkUtils) {
    return new SkillsMasteredViewModel(iaService, markSkillMasteredInteractor, userPrefs, eventLogger, disposables, schedulerProvider, networkUtils);
  }
}
