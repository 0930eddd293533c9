/*
 * Puts dependencies into a SavedLiveEventsFragment through six static setters, and each writes its
 * argument straight into the matching field. The setters share no state and can run in any order.
 * A null instance throws NullPointerException, while null values are stored without any check.
 */
package com.cyvafen.calendar.myevents;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SavedLiveEventsFragment_MembersInjector {
  public static void injectEventLogger(SavedLiveEventsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * This replaces any container set before, and the earlier one is not disposed here.
   */
  public static void injectDisposables(SavedLiveEventsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectOpenPPEventBus(SavedLiveEventsFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectUserPrefsV2(SavedLiveEventsFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(SavedLiveEventsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectDorneTiaNavigation(SavedLiveEventsFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
