/*
 * Static setters that each store one supplied dependency, by reference, in a non-private field of
 * a given PlayerFragment. They share no state and validate nothing, so a null is stored unchanged
 * and they may run in any order. A field holds its dependency only after its setter has run.
 */
package com.cyvafen.videoplayer;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PlayerFragment_MembersInjector {
  public static void injectEventLogger(PlayerFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDisposables(PlayerFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectUserPrefs(PlayerFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(PlayerFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectUiPlayerUpdate(PlayerFragment instance,
      UiPlayerUpdateEventBus uiPlayerUpdate) {
    instance.uiPlayerUpdate = uiPlayerUpdate;
  }

  /**
   * Calling this or any setter again replaces the earlier value, so the fragment keeps only the
   * last one.
   */
  public static void injectSchedulerProvider(PlayerFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
