/*
 * Static setters that assign each injectable field of a CreateVidasBabyProfileFragment: the
 * ViewModel factory, the event logger and both navigation providers. Each one writes straight to
 * the field, so the fields must be visible from this package. The fields hold values only once a
 * caller runs these methods, and nothing here sets their order or checks them.
 */
package com.cyvafen.onboarding.vidasexperience;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IAuthNavigationProvider;
import com.cyvafen.navigation.IOnboardingNavigationProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreateVidasBabyProfileFragment_MembersInjector {
  // Overwrites any value already in the field, and a null argument is stored as is.
  public static void injectViewModelFactory(CreateVidasBabyProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(CreateVidasBabyProfileFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectAuthNavigationProvider(CreateVidasBabyProfileFragment instance,
      IAuthNavigationProvider authNavigationProvider) {
    instance.authNavigationProvider = authNavigationProvider;
  }

  public static void injectObNavigationProvider(CreateVidasBabyProfileFragment instance,
      IOnboardingNavigationProvider obNavigationProvider) {
    instance.obNavigationProvider = obNavigationProvider;
  }
}
