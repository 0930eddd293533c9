/*
 * Writes each dependency directly into a field of a ChatsListFragment, one static method per
 * field. The fragment's fields must therefore be visible from this package. Each method is a plain
 * assignment with no null check and no ordering between them. Each field stays unset until its
 * matching method has run, so the fragment must be injected before it touches them.
 */
package com.cyvafen.classrooms.chat.group;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.chat.group.events.UpdateChatsListEvent;
import com.cyvafen.classrooms.events.ChatPrincipalItemUpdateEventBus;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IClassroomsNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds no state and only static methods, so it is used without creating an instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatsListFragment_MembersInjector {
  public static void injectViewModelFactory(ChatsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The assigned factory replaces any earlier value; nothing here creates a view model from it.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectClassroomsPrefs(ChatsListFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectUserPrefs(ChatsListFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectClassroomsNavigationProvider(ChatsListFragment instance,
      IClassroomsNavigationProvider classroomsNavigationProvider) {
    instance.classroomsNavigationProvider = classroomsNavigationProvider;
  }

  public static void injectChatPrincipalItemUpdateEventBus(ChatsListFragment instance,
      ChatPrincipalItemUpdateEventBus chatPrincipalItemUpdateEventBus) {
    instance.chatPrincipalItemUpdateEventBus = chatPrincipalItemUpdateEventBus;
  }

  public static void injectDisposables(ChatsListFragment instance,
      CompositeDisposable disposables) {
    // Calling this again replaces the field, and anything already added to the previous
    // CompositeDisposable stays in that old container rather than moving to the new one.
    instance.disposables = disposables;
  }

  public static void injectSchedulerProvider(ChatsListFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectEventLogger(ChatsListFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUpdateChatsListEvent(ChatsListFragment instance,
      UpdateChatsListEvent updateChatsListEvent) {
    instance.updateChatsListEvent = updateChatsListEvent;
  }

  public static void injectUserExperienceHelper(ChatsListFragment instance,
      UserExperienceHelper userExperienceHelper) {
    // As with the other setters, a null argument is stored as-is and only fails later when the
    // fragment uses the field.
    instance.userExperienceHelper = userExperienceHelper;
  }
}
