/*
 * Static setters each copy one dependency into a field of a given InitialAssessmentActivity,
 * covering logging, user and baby preferences, a user experience helper, paywall navigation, a
 * LeanPlumHelper, purchase validation and DorneTiaNavigation. The setters share no state and can
 * run in any order. Each assigns its argument directly with no null check, so a null argument
 * leaves the field null and a repeated call replaces the earlier value.
 */
package com.cyvafen.initialassessment;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;

/**
 * Has only static methods and no fields, so no instance is needed to call them.
 */
public final class InitialAssessmentActivity_MembersInjector {
  public static void injectEventLogger(InitialAssessmentActivity instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The setter takes an IUserPrefsV2 but writes a field named userPrefs, so the activity's field
   * name, not the type name, must match.
   */
  public static void injectUserPrefs(InitialAssessmentActivity instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(InitialAssessmentActivity instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectPaywallNavigationProvider(InitialAssessmentActivity instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  public static void injectBabyPrefs(InitialAssessmentActivity instance,
      IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectLeanPlumHelper(InitialAssessmentActivity instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  /**
   * Direct assignment requires InitialAssessmentActivity to keep this field non-private and in
   * this package.
   */
  public static void injectPurchaseValidationHelper(InitialAssessmentActivity instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  public static void injectDorneTiaNavigation(InitialAssessmentActivity instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
