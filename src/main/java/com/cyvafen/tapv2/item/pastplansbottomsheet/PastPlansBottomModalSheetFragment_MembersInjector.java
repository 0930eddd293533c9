/*
 * Static setters that write seven collaborators straight into a
 * PastPlansBottomModalSheetFragment's fields: an event logger, disposables, an activity-player
 * navigation provider, an event bus, a navigator, a helper and DorneTiaNavigation. Each setter
 * assigns one field and does nothing else, so the calls can run in any order and a null argument
 * is stored as is.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PastPlansBottomModalSheetFragment_MembersInjector {
  /**
   * Holds no state, and every member is static, so an instance is never needed to call the
   * setters.
   */
  public PastPlansBottomModalSheetFragment_MembersInjector() {
  }

  public static void injectEventLogger(PastPlansBottomModalSheetFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * A new CompositeDisposable replaces the old reference without disposing it.
   */
  public static void injectDisposables(PastPlansBottomModalSheetFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectActivityPlayerNavProvider(PastPlansBottomModalSheetFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectOpenPPEventBus(PastPlansBottomModalSheetFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectNavigator(PastPlansBottomModalSheetFragment instance,
      INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserExperienceHelper(PastPlansBottomModalSheetFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectDorneTiaNavigation(PastPlansBottomModalSheetFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
