/*
 * Five static setters, each assigning one dependency into a field of the given
 * ChangeActivityDialogFragment. None reads or checks its argument, so a null is stored as is, and
 * calling a setter again replaces the earlier value.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ChangeActivityDialogFragment_MembersInjector {
  public static void injectUserPrefs(ChangeActivityDialogFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(ChangeActivityDialogFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectDisposables(ChangeActivityDialogFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(ChangeActivityDialogFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The ChangeActivityEventBus is stored in the field named onLoadNewActivity, so the fragment
   * refers to it by that name rather than by its type.
   */
  public static void injectOnLoadNewActivity(ChangeActivityDialogFragment instance,
      ChangeActivityEventBus onLoadNewActivity) {
    instance.onLoadNewActivity = onLoadNewActivity;
  }
}
