/*
 * Wires MarkSkillMasteredInteractor to four dependencies: the skill service, IUserPrefs (not
 * IUserPrefsV2 as in the neighbouring milestone factories), an event logger and a scheduler
 * source. Each get() call asks every provider once, left to right, and newInstance hands the
 * results to the interactor constructor. create and the constructor are interchangeable ways to
 * build the factory. newInstance lets a caller supply the four objects directly.
 */
package com.cyvafen.interactors.milestones;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.SkillService;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkSkillMasteredInteractor_Factory implements Factory<MarkSkillMasteredInteractor> {
  private final Provider<SkillService> skillServiceProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The skill service provider comes first here, unlike the other milestone factories, which put
   * preferences first; create and newInstance use the same order.
   */
  public MarkSkillMasteredInteractor_Factory(Provider<SkillService> skillServiceProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.skillServiceProvider = skillServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MarkSkillMasteredInteractor get() {
    // The providers are queried in argument order, so any side effects of one provider happen
    // before the next provider is asked. A new interactor is returned every time.
    return newInstance(skillServiceProvider.get(), userPrefsProvider.get(), eventLoggerProvider.get(), schedulerProvider.get());
  }

  public static MarkSkillMasteredInteractor_Factory create(
      Provider<SkillService> skillServiceProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new MarkSkillMasteredInteractor_Factory(skillServiceProvider, userPrefsProvider, eventLoggerProvider, schedulerProvider);
  }

  public static MarkSkillMasteredInteractor newInstance(SkillService skillService,
      IUserPrefs userPrefs, IEventLogger eventLogger, SchedulerProvider schedulerProvider) {
    return new MarkSkillMasteredInteractor(skillService, userPrefs, eventLogger, schedulerProvider);
  }
}
