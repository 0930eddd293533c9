/*
 * Static setters that write each dependency straight into SelectOnboardingTypeFragment's
 * non-private fields. An injector calls them on an already constructed fragment, so those fields
 * stay null until injection has run.
 */
package com.cyvafen.menu.selectinvitetype;

import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SelectOnboardingTypeFragment_MembersInjector {
  /**
   * Only assigns the field; calling it again replaces the earlier CompositeDisposable without
   * disposing it.
   */
  public static void injectDisposables(SelectOnboardingTypeFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(SelectOnboardingTypeFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSchedulerProvider(SelectOnboardingTypeFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserExperienceHelper(SelectOnboardingTypeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectOpenPPEventBus(SelectOnboardingTypeFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
