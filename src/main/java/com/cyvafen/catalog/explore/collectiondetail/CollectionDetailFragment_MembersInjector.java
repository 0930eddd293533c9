/*
 * Static setters that each write one dependency straight into a field of a
 * CollectionDetailFragment. No method returns a value, reads other state or calls another, so they
 * can run in any order. A repeated call overwrites the field, and a null argument is stored as
 * null because nothing checks it. The fields are assigned from outside their class, so they must
 * be visible to this package rather than private. The class keeps no state of its own.
 */
package com.cyvafen.catalog.explore.collectiondetail;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CollectionDetailFragment_MembersInjector {
  /**
   * The field here is named articleDetailNavProvider. CatalogAgeActivitiesFragment_MembersInjector
   * sets the same interface into articleDetailNavigationProvider, so code that handles both
   * fragments must use each class's own field name.
   */
  public static void injectArticleDetailNavProvider(
      CollectionDetailFragment instance,
      IArticleDetailNavigationProvider articleDetailNavProvider) {
    instance.articleDetailNavProvider = articleDetailNavProvider;
  }

  /**
   * Likewise, activityPlayerNavProvider here corresponds to activityPlayerNavigator in
   * CatalogAgeActivitiesFragment; the type is the same but the field names differ.
   */
  public static void injectActivityPlayerNavProvider(
      CollectionDetailFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectEventLogger(CollectionDetailFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectClassroomsPrefs(CollectionDetailFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  /**
   * openPPEventBus and completedBus are separate fields of different bus types. Setting one leaves
   * the other untouched, so each needs its own call.
   */
  public static void injectOpenPPEventBus(CollectionDetailFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectCompletedBus(CollectionDetailFragment instance,
      ActivityCompletedBus completedBus) {
    instance.completedBus = completedBus;
  }

  public static void injectSchedulerProvider(CollectionDetailFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectInterstitialAdProvider(CollectionDetailFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  /**
   * admobConfig and interstitialAdProvider are independent fields, and neither setter reads or
   * sets the other.
   */
  public static void injectAdmobConfig(CollectionDetailFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  public static void injectUserExperienceHelper(CollectionDetailFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(CollectionDetailFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  /**
   * userPrefs takes IUserPrefsV2, while babyPrefs below takes IBabyPrefs; they are distinct fields
   * with distinct types.
   */
  public static void injectUserPrefs(CollectionDetailFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(CollectionDetailFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * The CompositeDisposable is stored exactly as passed. A later call replaces the reference, so
   * the fragment no longer holds the earlier container through this field.
   */
  public static void injectDisposables(CollectionDetailFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
