/*
 * Fills the dependencies of ClassroomsDailyFragment, covering navigation providers, preferences,
 * event buses, a scheduler source, a logger and a view model factory, with one static method per
 * field. Each method writes its argument straight into a fragment field, so those fields must be
 * reachable from this package. Nothing is checked or remembered: a null is stored as given, a
 * repeated call overwrites, and a field left out keeps whatever value it had.
 */
package com.cyvafen.classrooms.dap.plan.daily;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.dap.plan.daily.event.ClassroomsDAPSectionEvent;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.IClassroomsDapNavigationProvider;
import com.cyvafen.navigation.IClassroomsNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.INpsNavigationProvider;
import com.cyvafen.navigation.IPendingMessagesNavigationProvider;
import com.cyvafen.navigation.IRateActivityNavigationProvider;
import com.cyvafen.navigation.IVideoPlayerNavigator;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus;
import com.cyvafen.utilitiesandroid.eventbus.dapclassrooms.ActivityUpdatedEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ClassroomsDailyFragment_MembersInjector {
  public static void injectClassroomsDAPSectionEvent(ClassroomsDailyFragment instance,
      ClassroomsDAPSectionEvent classroomsDAPSectionEvent) {
    instance.classroomsDAPSectionEvent = classroomsDAPSectionEvent;
  }

  public static void injectClassroomsNavigationProvider(ClassroomsDailyFragment instance,
      IClassroomsNavigationProvider classroomsNavigationProvider) {
    instance.classroomsNavigationProvider = classroomsNavigationProvider;
  }

  /**
   * Takes an IClassroomsDapNavigationProvider but stores it in the field spelled
   * classroomsDAPNavigationProvider, so a search that uses the interface's casing will not find
   * this field.
   */
  public static void injectClassroomsDAPNavigationProvider(ClassroomsDailyFragment instance,
      IClassroomsDapNavigationProvider classroomsDAPNavigationProvider) {
    instance.classroomsDAPNavigationProvider = classroomsDAPNavigationProvider;
  }

  public static void injectRateActivityNavigationProvider(ClassroomsDailyFragment instance,
      IRateActivityNavigationProvider rateActivityNavigationProvider) {
    instance.rateActivityNavigationProvider = rateActivityNavigationProvider;
  }

  public static void injectVideoPlayerNavigator(ClassroomsDailyFragment instance,
      IVideoPlayerNavigator videoPlayerNavigator) {
    instance.videoPlayerNavigator = videoPlayerNavigator;
  }

  public static void injectActivityPlayerNavProvider(ClassroomsDailyFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  /**
   * The CompositeDisposable passed here becomes the fragment's own instance, and this method never
   * disposes or clears an earlier one when replacing it.
   */
  public static void injectDisposables(ClassroomsDailyFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * The factory is only stored here, and no view model is created by this method.
   */
  public static void injectViewModelFactory(ClassroomsDailyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(ClassroomsDailyFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(ClassroomsDailyFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * userPrefsV2 and userPrefs are two distinct fields of the same IUserPrefsV2 type, filled by
   * injectUserPrefsV2 and injectUserPrefs respectively. Calling only one leaves the other unset,
   * and nothing here forces both to hold the same object.
   */
  public static void injectUserPrefsV2(ClassroomsDailyFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  /**
   * This is a separate injection from the SchedulerProvider that ClassroomsDailyViewModel_Factory
   * passes to the view model, and the two are the same object only if the binding makes them so.
   */
  public static void injectSchedulerProvider(ClassroomsDailyFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * This event bus and the NPS bus below are stored by reference, so the fragment shares whatever
   * instance the caller passed in.
   */
  public static void injectActivityUpdatedEventBus(ClassroomsDailyFragment instance,
      ActivityUpdatedEventBus activityUpdatedEventBus) {
    instance.activityUpdatedEventBus = activityUpdatedEventBus;
  }

  public static void injectNavigator(ClassroomsDailyFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNpsNavigationProvider(ClassroomsDailyFragment instance,
      INpsNavigationProvider npsNavigationProvider) {
    instance.npsNavigationProvider = npsNavigationProvider;
  }

  /**
   * Writes the userPrefs field, not userPrefsV2, even though the parameter type is the same.
   */
  public static void injectUserPrefs(ClassroomsDailyFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNpsEventBus(ClassroomsDailyFragment instance,
      NpsEventBus npsEventBus) {
    instance.npsEventBus = npsEventBus;
  }

  public static void injectUserExperienceHelper(ClassroomsDailyFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectPendingMessagesNavigationProvider(ClassroomsDailyFragment instance,
      IPendingMessagesNavigationProvider pendingMessagesNavigationProvider) {
    instance.pendingMessagesNavigationProvider = pendingMessagesNavigationProvider;
  }

  public static void injectArticleDetailNavigationProvider(ClassroomsDailyFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }
}
