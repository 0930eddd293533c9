/*
 * Copies dependencies into a ClassroomsHomeFragment with one static method per field, each writing
 * its argument straight into the matching field of the given instance. The methods share no state
 * and need no fixed call order. Each assignment overwrites whatever the field held before, and no
 * argument is checked for null.
 */
package com.cyvafen.classrooms.home;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.navigation.IClassroomsNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.FileCompressor;
import com.cyvafen.utilitiesandroid.NetworkUtils;
import com.cyvafen.utilitiesandroid.ui.ProgressDialogBar;

public final class ClassroomsHomeFragment_MembersInjector {
  public static void injectClassroomsPrefs(ClassroomsHomeFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectBabyPrefs(ClassroomsHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectClassroomsNavProvider(ClassroomsHomeFragment instance,
      IClassroomsNavigationProvider classroomsNavProvider) {
    instance.classroomsNavProvider = classroomsNavProvider;
  }

  /**
   * Sets the schedulers field; injectScheduler below takes the same SchedulerProvider type but
   * writes the separate scheduler field, so the two calls must not be swapped.
   */
  public static void injectSchedulers(ClassroomsHomeFragment instance,
      SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectNetworkUtils(ClassroomsHomeFragment instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectEventLogger(ClassroomsHomeFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectProgressDialogBar(ClassroomsHomeFragment instance,
      ProgressDialogBar progressDialogBar) {
    instance.progressDialogBar = progressDialogBar;
  }

  public static void injectFileCompressor(ClassroomsHomeFragment instance,
      FileCompressor fileCompressor) {
    instance.fileCompressor = fileCompressor;
  }

  /**
   * Writes scheduler, which is distinct from schedulers; passing one provider to both methods
   * leaves the two fields sharing that one object.
   */
  public static void injectScheduler(ClassroomsHomeFragment instance,
      SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectUserExperienceHelper(ClassroomsHomeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
