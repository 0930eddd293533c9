/*
 * Writes ten dependency fields of DapFragment, with one static method per field that takes the
 * fragment first and the value second. Each method only assigns, overwriting any earlier value
 * without a null check. None reads another field, so the calls need no order, and a null fragment
 * makes a call throw NullPointerException.
 */
package com.cyvafen.dap;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.IVidasNewExperiencePrefs;
import com.cyvafen.navigation.IDailyReminderNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;

public final class DapFragment_MembersInjector {
  public static void injectEventLogger(DapFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefs(DapFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * userPrefsV2 is a separate field from userPrefs, and setting one leaves the other untouched, so
   * both calls are needed.
   */
  public static void injectUserPrefsV2(DapFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectFamilyPrefs(DapFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectBabyPrefs(DapFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectPresenter(DapFragment instance, DapPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The field keeps an on prefix that its type name lacks, so a rename must change this assignment
   * as well.
   */
  public static void injectOnPremiumProcessNavigationProvider(DapFragment instance,
      IPremiumProcessNavigationProvider onPremiumProcessNavigationProvider) {
    instance.onPremiumProcessNavigationProvider = onPremiumProcessNavigationProvider;
  }

  /**
   * The field and the method use the short name experiencePrefs while the type is
   * IVidasNewExperiencePrefs, so a search by type name will not find the field.
   */
  public static void injectExperiencePrefs(DapFragment instance,
      IVidasNewExperiencePrefs experiencePrefs) {
    instance.experiencePrefs = experiencePrefs;
  }

  public static void injectCyvafenPrefs(DapFragment instance, ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }

  public static void injectReminderNavigationProvider(DapFragment instance,
      IDailyReminderNavigationProvider reminderNavigationProvider) {
    instance.reminderNavigationProvider = reminderNavigationProvider;
  }
}
