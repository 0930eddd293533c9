/*
 * Fills the dependencies of a CatalogHomeFragment through static methods that each write one
 * argument into one field of the passed instance. No method reads or checks any field, so order
 * does not matter and a repeated call overwrites the earlier value. Three of the setters take the
 * same ICatalogNavigationProvider type, and the fields keep these apart only by name.
 */
package com.cyvafen.catalog.v2.home;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Stateless holder of static setters; every call works only on the fragment instance passed in.
 */
public final class CatalogHomeFragment_MembersInjector {
  public static void injectDisposables(CatalogHomeFragment instance, CompositeDisposable disposables) {
    // No null check: a null argument clears the field, and a null instance throws
    // NullPointerException on the write.
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(CatalogHomeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectUserPrefsV2(CatalogHomeFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(CatalogHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectActivityPlayerNavProvider(CatalogHomeFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectSlideshowNavigationProvider(CatalogHomeFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectNavigationCatalogProvider(CatalogHomeFragment instance,
      ICatalogNavigationProvider navigationCatalogProvider) {
    // First of three ICatalogNavigationProvider setters; the compiler cannot tell them apart by
    // type, so handing a provider to the wrong one compiles and fills the wrong field.
    instance.navigationCatalogProvider = navigationCatalogProvider;
  }

  public static void injectArticleDetailNavigationProvider(CatalogHomeFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectCatalogCentersNavigationProvider(CatalogHomeFragment instance,
      ICatalogNavigationProvider catalogCentersNavigationProvider) {
    // Writes catalogCentersNavigationProvider only; navigationCatalogProvider and
    // catalogNavigationProvider stay unchanged even when the same object is passed to each.
    instance.catalogCentersNavigationProvider = catalogCentersNavigationProvider;
  }

  public static void injectOpenPPEventBus(CatalogHomeFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectPremiumProcessNavigationProvider(CatalogHomeFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectDorneTiaNavigation(CatalogHomeFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectCatalogNavigationProvider(CatalogHomeFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    // Third setter of this type; nothing links the three fields, so setting one leaves the other
    // two as they were, possibly null.
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }
}
