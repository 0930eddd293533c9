/*
 * Fills in CollectionsFragment's dependencies by assigning its fields directly, with one static
 * method per field. Each method takes the fragment and a value and does a single assignment, with
 * no null check and no result, so calling one twice overwrites the earlier value. Because the
 * fields are written from outside the fragment, they cannot be private. Until the matching method
 * has run, fragment code that reads a field sees whatever the field held before.
 */
package com.cyvafen.catalog.explore.collections;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;
import com.cyvafen.utilitiesandroid.once.Once;

/**
 * Holds no state, since every member is static.
 */
public final class CollectionsFragment_MembersInjector {
  /**
   * The twelve methods are independent and may run in any order, and nothing here checks that all
   * of them were called.
   */
  public static void injectFamilyPrefs(CollectionsFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectBabyPrefs(CollectionsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectEventLogger(CollectionsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(CollectionsFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectOnce(CollectionsFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectClassroomsPrefs(CollectionsFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  /**
   * The fragment gets its ViewModelProvider.Factory from outside rather than choosing one itself,
   * so whatever binding supplies this value decides how its view models are built.
   */
  public static void injectVmFactory(CollectionsFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectCatalogNavigationProvider(CollectionsFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectUserExperienceHelper(CollectionsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(CollectionsFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectInterstitialAdProvider(CollectionsFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectAdmobConfig(CollectionsFragment instance, IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }
}
