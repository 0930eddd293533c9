/*
 * Writes each dependency of ClassroomsInviteByCodeFragment into the same-named field of a given
 * instance, through one independent static setter per field. Nothing is validated or kept here,
 * and the setters have no required order among themselves. They must all finish before the
 * fragment touches those fields. The fields need package or wider visibility for these plain
 * assignments to compile.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode;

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

public final class ClassroomsInviteByCodeFragment_MembersInjector {
  /**
   * Stores the container for the fragment's subscriptions as given; this class never adds to it or
   * disposes it.
   */
  public static void injectDisposables(ClassroomsInviteByCodeFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Like every setter here, this is a bare assignment: a null argument is stored as null, and a
   * repeated call overwrites the earlier value.
   */
  public static void injectBabyPrefs(ClassroomsInviteByCodeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(ClassroomsInviteByCodeFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(ClassroomsInviteByCodeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectNavigator(ClassroomsInviteByCodeFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIaNavigationProvider(ClassroomsInviteByCodeFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectPaywallNavigationProvider(ClassroomsInviteByCodeFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  /**
   * The target field is classroomsPrefs, plural, which differs from the confirm-by-code fragment's
   * classroomPrefs, so each setter must track its own fragment's field name.
   */
  public static void injectClassroomsPrefs(ClassroomsInviteByCodeFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectEventLogger(ClassroomsInviteByCodeFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectSchedulerProvider(ClassroomsInviteByCodeFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectGson(ClassroomsInviteByCodeFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
