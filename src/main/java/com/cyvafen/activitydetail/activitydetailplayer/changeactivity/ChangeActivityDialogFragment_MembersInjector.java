/*
 * Static setters that write each dependency straight into a field of a
 * ChangeActivityDialogFragment passed in, one setter per field: view-model factory, user
 * preferences, disposable container, event logger and the change-activity event bus. Each call
 * only assigns and neither reads nor checks the value, so a null argument is stored as is and the
 * calls may come in any order.
 */
package com.cyvafen.activitydetail.activitydetailplayer.changeactivity;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ChangeActivityDialogFragment_MembersInjector {
  public static void injectViewModelFactory(ChangeActivityDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefs(ChangeActivityDialogFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDisposables(ChangeActivityDialogFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(ChangeActivityDialogFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOnLoadNewActivity(ChangeActivityDialogFragment instance,
      ChangeActivityEventBus onLoadNewActivity) {
    instance.onLoadNewActivity = onLoadNewActivity;
  }
}
