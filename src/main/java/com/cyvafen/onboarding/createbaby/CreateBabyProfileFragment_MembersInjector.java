/*
 * Writes each dependency of CreateBabyProfileFragment into the matching field of a given instance,
 * with one static setter per field. This fragment's set adds family preferences and a Once helper.
 * It has no navigator or disposables. The user preferences field is named userPrefsV2. The setters
 * keep no state and can run in any order, but all must complete before the fragment reads the
 * fields. The fields must stay visible to this package.
 */
package com.cyvafen.onboarding.createbaby;

import com.google.gson.Gson;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.once.Once;

public final class CreateBabyProfileFragment_MembersInjector {
  public static void injectPaywallNavigationProvider(CreateBabyProfileFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  public static void injectIaNavigationProvider(CreateBabyProfileFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectSchedulerProvider(CreateBabyProfileFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectEventLogger(CreateBabyProfileFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(CreateBabyProfileFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(CreateBabyProfileFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(CreateBabyProfileFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  /**
   * Writes the field classroomsPref, singular, with no null check; a later call replaces the
   * earlier value.
   */
  public static void injectClassroomsPref(CreateBabyProfileFragment instance,
      IClassroomsPrefs classroomsPref) {
    instance.classroomsPref = classroomsPref;
  }

  public static void injectUserExperienceHelper(CreateBabyProfileFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectGson(CreateBabyProfileFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Stores the Once helper as passed; this class never calls any of its methods.
   */
  public static void injectOnce(CreateBabyProfileFragment instance, Once once) {
    instance.once = once;
  }
}
