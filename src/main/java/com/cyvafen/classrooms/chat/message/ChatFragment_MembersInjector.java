/*
 * Fills the injected fields of a ChatFragment, with one static method per dependency. Each method
 * writes its argument directly into the fragment field of the same name. Because the writes are
 * direct, those fields must remain non-private and in this package. Each call replaces any earlier
 * value without checks, so null is stored as given. Nothing here builds objects; callers hand in
 * ready instances.
 */
package com.cyvafen.classrooms.chat.message;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.ClassroomsNavigationProvider;
import com.cyvafen.classrooms.events.ChatsHomeEventBus;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.util.UUIDGenerator;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.FileCompressor;
import com.cyvafen.utilitiesandroid.NetworkUtils;

public final class ChatFragment_MembersInjector {
  public static void injectSchedulerProvider(ChatFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectViewModelFactory(ChatFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(ChatFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectClassroomsPrefs(ChatFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectNetworkUtils(ChatFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectClassroomsNavigationProvider(ChatFragment instance,
      ClassroomsNavigationProvider classroomsNavigationProvider) {
    instance.classroomsNavigationProvider = classroomsNavigationProvider;
  }

  public static void injectUuidGenerator(ChatFragment instance, UUIDGenerator uuidGenerator) {
    instance.uuidGenerator = uuidGenerator;
  }

  /**
   * The event bus reference is stored as is, so the fragment shares the same bus object with
   * anything else that holds it.
   */
  public static void injectChatsHomeEventBus(ChatFragment instance,
      ChatsHomeEventBus chatsHomeEventBus) {
    instance.chatsHomeEventBus = chatsHomeEventBus;
  }

  public static void injectFileCompressor(ChatFragment instance, FileCompressor fileCompressor) {
    instance.fileCompressor = fileCompressor;
  }

  public static void injectUserExperienceHelper(ChatFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
