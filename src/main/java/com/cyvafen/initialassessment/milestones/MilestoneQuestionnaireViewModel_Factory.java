/*
 * Builds MilestoneQuestionnaireViewModel instances as a Dagger Factory. The constructor stores
 * seven Providers, and get() pulls one value from each and hands them to newInstance, which calls
 * the view model constructor. create() is a static shortcut to the constructor. newInstance can
 * also be called directly with concrete arguments, skipping the providers entirely. No state is
 * held besides the provider references.
 */
package com.cyvafen.initialassessment.milestones;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.IAService;
import com.cyvafen.api.SkillService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MilestoneQuestionnaireViewModel_Factory implements Factory<MilestoneQuestionnaireViewModel> {
  private final Provider<IAService> iaServiceProvider;

  private final Provider<SkillService> skillsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public MilestoneQuestionnaireViewModel_Factory(Provider<IAService> iaServiceProvider,
      Provider<SkillService> skillsServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.iaServiceProvider = iaServiceProvider;
    this.skillsServiceProvider = skillsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Each call asks every provider again and constructs a new view model, so two calls give two
   * distinct view models; whether they share a service, prefs object or CompositeDisposable
   * depends on how each Provider is bound.
   */
  @Override
  public MilestoneQuestionnaireViewModel get() {
    return newInstance(iaServiceProvider.get(), skillsServiceProvider.get(), userPrefsProvider.get(), eventLoggerProvider.get(), schedulerProvider.get(), disposablesProvider.get(), networkUtilsProvider.get());
  }

  public static MilestoneQuestionnaireViewModel_Factory create(
      Provider<IAService> iaServiceProvider, Provider<SkillService> skillsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new MilestoneQuestionnaireViewModel_Factory(iaServiceProvider, skillsServiceProvider, userPrefsProvider, eventLoggerProvider, schedulerProvider, disposablesProvider, networkUtilsProvider);
  }

  /**
   * get() passes provider values in this same order, with the scheduler provider before the
   * disposables, to match the view model constructor; since every parameter has a distinct type,
   * any mismatch with the constructor fails at compile time instead of silently swapping values.
   */
  public static MilestoneQuestionnaireViewModel newInstance(IAService iaService,
      SkillService skillsService, IUserPrefsV2 userPrefs, IEventLogger eventLogger,
      SchedulerProvider schedulerProvider, CompositeDisposable disposables,
      NetworkUtils networkUtils) {
    return new MilestoneQuestionnaireViewModel(iaService, skillsService, userPrefs, eventLogger, schedulerProvider, disposables, networkUtils);
  }
}
