/*
 * Fills the injected collaborators of a ChatGroupDetailFragment one field at a time. Each static
 * method writes its argument straight into the matching fragment field, with no null check, so a
 * null argument is stored as given and a second call replaces the first value. Because the writes
 * are direct, those fragment fields must stay visible to this package rather than private.
 */
package com.cyvafen.classrooms.chat.groupdetail;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ChatGroupDetailFragment_MembersInjector {
  public static void injectViewModelFactory(ChatGroupDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDisposables(ChatGroupDetailFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectClassroomsPrefs(ChatGroupDetailFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectUserPrefs(ChatGroupDetailFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectSchedulerProvider(ChatGroupDetailFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectEventLogger(ChatGroupDetailFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
