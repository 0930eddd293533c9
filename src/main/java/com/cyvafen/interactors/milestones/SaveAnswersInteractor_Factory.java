/*
 * Assembles SaveAnswersInteractor from five providers: user preferences, UserExperienceHelper,
 * skill service, event logger and scheduler source. The factory keeps the providers untouched
 * until get() runs. get() then resolves each provider once and passes the values to newInstance,
 * which calls the interactor constructor in the same fixed order. create mirrors the constructor,
 * and newInstance can be called directly when all five dependencies already exist.
 */
package com.cyvafen.interactors.milestones;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.SkillService;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAnswersInteractor_Factory implements Factory<SaveAnswersInteractor> {
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<SkillService> skillServiceProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * No provider is checked or resolved here, so a null provider only shows up as a
   * NullPointerException on the first get().
   */
  public SaveAnswersInteractor_Factory(Provider<IUserPrefs> userPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<SkillService> skillServiceProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.skillServiceProvider = skillServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SaveAnswersInteractor get() {
    // Resolves all five providers in left-to-right order on every call and returns a fresh
    // interactor. Reuse of the underlying helper, service or logger across calls is decided by the
    // providers' own bindings.
    return newInstance(userPrefsProvider.get(), userExperienceHelperProvider.get(), skillServiceProvider.get(), eventLoggerProvider.get(), schedulerProvider.get());
  }

  public static SaveAnswersInteractor_Factory create(Provider<IUserPrefs> userPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<SkillService> skillServiceProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SaveAnswersInteractor_Factory(userPrefsProvider, userExperienceHelperProvider, skillServiceProvider, eventLoggerProvider, schedulerProvider);
  }

  /**
   * The parameter order here is the contract with the interactor constructor. It is also the order
   * create and the factory constructor take, so the three must be changed together.
   */
  public static SaveAnswersInteractor newInstance(IUserPrefs userPrefs,
      UserExperienceHelper userExperienceHelper, SkillService skillService,
      IEventLogger eventLogger, SchedulerProvider schedulerProvider) {
    return new SaveAnswersInteractor(userPrefs, userExperienceHelper, skillService, eventLogger, schedulerProvider);
  }
}
