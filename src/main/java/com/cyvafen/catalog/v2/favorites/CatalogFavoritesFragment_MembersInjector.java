/*
 * Sets the dependencies of a CatalogFavoritesFragment one field at a time through static methods.
 * Each method takes the fragment and a single value and writes that value straight into the
 * matching field. The methods share no state and none reads another field, so they can be called
 * in any order. The fragment's fields must be visible within this package for these assignments to
 * compile.
 */
package com.cyvafen.catalog.v2.favorites;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.catalog.v2.CountryUrlTransformer;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds only static methods and no fields, so it is never instantiated to be used; each call acts
 * on the instance passed in.
 */
public final class CatalogFavoritesFragment_MembersInjector {
  public static void injectDisposables(CatalogFavoritesFragment instance, CompositeDisposable disposables) {
    // Plain assignment with no null check: passing null leaves the field null, and a second call
    // replaces the earlier value.
    instance.disposables = disposables;
  }

  public static void injectNavigator(CatalogFavoritesFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCountryUrlTransformer(CatalogFavoritesFragment instance,
      CountryUrlTransformer countryUrlTransformer) {
    instance.countryUrlTransformer = countryUrlTransformer;
  }

  public static void injectActivityPlayerNavigator(CatalogFavoritesFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    // The value is stored in activityPlayerNavigator while the method name says
    // injectActivityPlayerNavigator, so callers pick the setter by that name, not by the parameter
    // type.
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectOpenPremiumProcessEventBus(CatalogFavoritesFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectEventLogger(CatalogFavoritesFragment instance, IEventLogger eventLogger) {
    // Like each setter here, it returns nothing and throws nothing of its own; a null instance
    // fails on the field write with a NullPointerException.
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(CatalogFavoritesFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectArticleDetailNavigationProvider(CatalogFavoritesFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectSlideshowDetailNavigationProvider(CatalogFavoritesFragment instance,
      ISlideshowsNavigationProvider slideshowDetailNavigationProvider) {
    instance.slideshowDetailNavigationProvider = slideshowDetailNavigationProvider;
  }

  public static void injectFavoritesBus(CatalogFavoritesFragment instance,
      FavoriteBus favoritesBus) {
    instance.favoritesBus = favoritesBus;
  }

  public static void injectBabyPrefs(CatalogFavoritesFragment instance, IBabyPrefs babyPrefs) {
    // Follows the same one-line pattern as the other setters: the fragment holds a reference to
    // the babyPrefs object passed in, not a copy.
    instance.babyPrefs = babyPrefs;
  }

  /**
   * The premium process provider and the DorneTia navigation are separate fields with separate
   * setters, so setting one never fills the other.
   */
  public static void injectPremiumProcessNavigationProvider(CatalogFavoritesFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectDorneTiaNavigation(CatalogFavoritesFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
