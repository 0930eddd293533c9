/*
 * Builds CreateVidasBabyProfileViewModel instances for Dagger from two providers, one for the
 * new-experience prefs and one for the event logger. create wraps the providers in a factory. Each
 * get call then asks both providers for a value and hands the values to newInstance, which calls
 * the constructor. Whether get receives shared or fresh dependencies depends on how the providers
 * are bound, not on this class.
 */
package com.cyvafen.onboarding.vidasexperience;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IVidasNewExperiencePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreateVidasBabyProfileViewModel_Factory implements Factory<CreateVidasBabyProfileViewModel> {
  private final Provider<IVidasNewExperiencePrefs> vidasNewExperiencePrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public CreateVidasBabyProfileViewModel_Factory(
      Provider<IVidasNewExperiencePrefs> vidasNewExperiencePrefsProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.vidasNewExperiencePrefsProvider = vidasNewExperiencePrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public CreateVidasBabyProfileViewModel get() {
    // The prefs are fetched before the logger, which matches the parameter order of newInstance.
    return newInstance(vidasNewExperiencePrefsProvider.get(), eventLoggerProvider.get());
  }

  public static CreateVidasBabyProfileViewModel_Factory create(
      Provider<IVidasNewExperiencePrefs> vidasNewExperiencePrefsProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new CreateVidasBabyProfileViewModel_Factory(vidasNewExperiencePrefsProvider, eventLoggerProvider);
  }

  // Skips the providers entirely, so a caller that already holds both dependencies can build the
  // ViewModel directly.
  public static CreateVidasBabyProfileViewModel newInstance(
      IVidasNewExperiencePrefs vidasNewExperiencePrefs, IEventLogger eventLogger) {
    return new CreateVidasBabyProfileViewModel(vidasNewExperiencePrefs, eventLogger);
  }
}
