/*
 * Writes dependencies straight into the fields of a MarkMilestonesDialogFragment, using one static
 * setter per field. Because these are plain field assignments, each target field must be visible
 * from this package, and making it private would break its setter. Each setter stores whatever it
 * is given, null included, with no checks. A later call replaces an earlier value. The setters
 * share no state, so they can run in any order.
 */
package com.cyvafen.activitydetail.milestones;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MarkMilestonesDialogFragment_MembersInjector {
  public static void injectBabyPrefs(MarkMilestonesDialogFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserExperienceHelper(MarkMilestonesDialogFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectEventLogger(MarkMilestonesDialogFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectMarkMilestonesDialogEventBus(MarkMilestonesDialogFragment instance,
      MarkMilestonesDialogEventBus markMilestonesDialogEventBus) {
    instance.markMilestonesDialogEventBus = markMilestonesDialogEventBus;
  }

  public static void injectUserPrefsV2(MarkMilestonesDialogFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  /**
   * Only the reference is swapped; a CompositeDisposable stored earlier is not disposed here and
   * is just dropped from the field.
   */
  public static void injectDisposable(MarkMilestonesDialogFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
