/*
 * Lets the dependency injector fill CreateTwinsProfileFragment's view model factory and navigation
 * provider by writing each value straight into the given fragment's field.
 */
package com.cyvafen.onboarding.createtwins;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.navigation.IIANavigationProvider;

public final class CreateTwinsProfileFragment_MembersInjector {
  public static void injectViewModelFactory(CreateTwinsProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIaNavigationProvider(CreateTwinsProfileFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }
}
