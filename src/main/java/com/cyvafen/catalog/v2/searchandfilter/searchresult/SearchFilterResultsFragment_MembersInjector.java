/*
 * Ten static setters, each writing one argument into the SearchFilterResultsFragment field of the
 * same name. The fields hold an RxJava disposable container, a search helper, an event logger, an
 * event bus, a user-experience helper and five navigation objects. No method reads any field or
 * calls another, so calls may come in any order and no dependency is checked against the others.
 * The direct field writes require those fields to be visible in this package.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.catalog.v2.searchandfilter.helper.CatalogSearchHelper;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SearchFilterResultsFragment_MembersInjector {
  /**
   * The fragment keeps the caller's CompositeDisposable reference, so disposing it from either
   * side affects the same container.
   */
  public static void injectDisposables(SearchFilterResultsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Null is not rejected, and the helper reference is stored exactly as passed.
   */
  public static void injectHelper(SearchFilterResultsFragment instance, CatalogSearchHelper helper) {
    instance.helper = helper;
  }

  public static void injectEventLogger(SearchFilterResultsFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOpenPremiumProcessEventBus(SearchFilterResultsFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectActivityPlayerNavigator(SearchFilterResultsFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectUserExperienceHelper(SearchFilterResultsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectArticleDetailNavigationProvider(SearchFilterResultsFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  /**
   * Unlike in the other two fragments, this field is named slideshowsNavigationProvider, with a
   * plural s.
   */
  public static void injectSlideshowsNavigationProvider(SearchFilterResultsFragment instance,
      ISlideshowsNavigationProvider slideshowsNavigationProvider) {
    instance.slideshowsNavigationProvider = slideshowsNavigationProvider;
  }

  public static void injectCatalogNavigationProvider(SearchFilterResultsFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectDorneTiaNavigation(SearchFilterResultsFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
