/*
 * Seventeen static setters, each writing one dependency directly into a field of a
 * CatalogAgeActivitiesFragment. None returns a value, validates its argument or touches another
 * field, so they can run in any order. A null argument is stored as null, and a repeated call
 * overwrites the field. The fields are assigned from this class, so they cannot be private to the
 * fragment.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.catalog.v2.CountryUrlTransformer;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogAgeActivitiesFragment_MembersInjector {
  public static void injectDisposables(CatalogAgeActivitiesFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(CatalogAgeActivitiesFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCountryUrlTransformer(CatalogAgeActivitiesFragment instance,
      CountryUrlTransformer countryUrlTransformer) {
    instance.countryUrlTransformer = countryUrlTransformer;
  }

  /**
   * Sets activityPlayerNavigator. The same interface is stored in CollectionDetailFragment under
   * activityPlayerNavProvider, so shared code cannot rely on a single field name.
   */
  public static void injectActivityPlayerNavigator(CatalogAgeActivitiesFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  /**
   * slideshowNavigationProvider (singular) and slideshowsNavigationProvider, set further down, are
   * two separate fields of the same type ISlideshowsNavigationProvider. Setting one does not set
   * the other, and nothing here requires them to hold the same object.
   */
  public static void injectSlideshowNavigationProvider(CatalogAgeActivitiesFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  /**
   * Stores into articleDetailNavigationProvider, whereas CollectionDetailFragment names its field
   * articleDetailNavProvider.
   */
  public static void injectArticleDetailNavigationProvider(CatalogAgeActivitiesFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  /**
   * Here the field is openPremiumProcessEventBus, although its type, OpenPPEventBus, is the one
   * CollectionDetailFragment stores in openPPEventBus.
   */
  public static void injectOpenPremiumProcessEventBus(CatalogAgeActivitiesFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectUserPrefs(CatalogAgeActivitiesFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventLogger(CatalogAgeActivitiesFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectInterstitialAdProvider(CatalogAgeActivitiesFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectAdmobConfig(CatalogAgeActivitiesFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  public static void injectUserExperienceHelper(CatalogAgeActivitiesFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(CatalogAgeActivitiesFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectBabyPrefs(CatalogAgeActivitiesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * premiumProcessNavigationProvider is independent of openPremiumProcessEventBus; each is set by
   * its own call.
   */
  public static void injectPremiumProcessNavigationProvider(CatalogAgeActivitiesFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  /**
   * This is the second slideshow field (plural name). It is assigned independently of
   * slideshowNavigationProvider, so the two may end up holding different objects.
   */
  public static void injectSlideshowsNavigationProvider(CatalogAgeActivitiesFragment instance,
      ISlideshowsNavigationProvider slideshowsNavigationProvider) {
    instance.slideshowsNavigationProvider = slideshowsNavigationProvider;
  }

  /**
   * dorneTiaNavigation is stored as given, with no check, like every other field in this class.
   */
  public static void injectDorneTiaNavigation(CatalogAgeActivitiesFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
