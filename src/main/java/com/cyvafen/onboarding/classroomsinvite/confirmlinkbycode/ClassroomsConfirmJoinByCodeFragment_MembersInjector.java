/*
 * Copies each dependency of ClassroomsConfirmJoinByCodeFragment straight into the matching field
 * of a given instance, using one static setter per field. The setters share no state and do no
 * checks, and they can run in any order. All of them must run before the fragment reads those
 * fields. The direct assignments only compile while those fields stay visible to this package, so
 * making them private breaks this class.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode;

import com.google.gson.Gson;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ClassroomsConfirmJoinByCodeFragment_MembersInjector {
  /**
   * Assigns the argument exactly as passed, so a null leaves the field null and a second call
   * replaces the first value; every setter below behaves the same way.
   */
  public static void injectDisposables(ClassroomsConfirmJoinByCodeFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectBabyPrefs(ClassroomsConfirmJoinByCodeFragment instance,
      IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(ClassroomsConfirmJoinByCodeFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * The field here is named classroomPrefs, singular, while the invite-by-code fragment uses
   * classroomsPrefs, so a rename must match each fragment's own field name.
   */
  public static void injectClassroomPrefs(ClassroomsConfirmJoinByCodeFragment instance,
      IClassroomsPrefs classroomPrefs) {
    instance.classroomPrefs = classroomPrefs;
  }

  public static void injectUserExperienceHelper(ClassroomsConfirmJoinByCodeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectSchedulerProvider(ClassroomsConfirmJoinByCodeFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectIaNavigationProvider(ClassroomsConfirmJoinByCodeFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectPaywallNavigationProvider(ClassroomsConfirmJoinByCodeFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  public static void injectEventLogger(ClassroomsConfirmJoinByCodeFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(ClassroomsConfirmJoinByCodeFragment instance,
      INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores whatever Gson instance the caller passes; this class neither creates nor configures
   * one.
   */
  public static void injectGson(ClassroomsConfirmJoinByCodeFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
