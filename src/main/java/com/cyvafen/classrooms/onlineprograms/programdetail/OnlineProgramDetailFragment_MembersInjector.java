/*
 * Assigns dependencies to an OnlineProgramDetailFragment through four static setters, each storing
 * its argument unchecked into the same-named field. The calls are independent and can come in any
 * order.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OnlineProgramDetailFragment_MembersInjector {
  /**
   * Stores the CompositeDisposable as given, so the fragment holds the caller's container rather
   * than one of its own.
   */
  public static void injectDisposables(OnlineProgramDetailFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(OnlineProgramDetailFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(OnlineProgramDetailFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserExperienceHelper(OnlineProgramDetailFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
