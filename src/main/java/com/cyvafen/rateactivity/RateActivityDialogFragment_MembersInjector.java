/*
 * Writes four collaborators into the fields of a RateActivityDialogFragment: baby preferences, a
 * user experience helper, an event logger and a CompositeDisposable. Each static method assigns
 * one field directly, with no null checks and no required order, and a repeat call overwrites the
 * field.
 */
package com.cyvafen.rateactivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class RateActivityDialogFragment_MembersInjector {
  public static void injectBabyPrefs(RateActivityDialogFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserExperienceHelper(RateActivityDialogFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectEventLogger(RateActivityDialogFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The fragment's disposable field ends up referring to the same CompositeDisposable object
   * passed in here, not to a new one.
   */
  public static void injectDisposable(RateActivityDialogFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
