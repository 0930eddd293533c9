/*
 * Writes ten dependencies into fields of a SubcategoriesFragment, with one static method each, and
 * every method is a single unchecked assignment. Because the methods are independent, callers
 * choose the order. A second call on the same instance replaces the earlier value, and a null
 * argument is stored as null. Navigation providers of several kinds each go to their own field, so
 * setting one never changes another.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

/**
 * Keeps no fields of its own; all effects land on the fragment instance passed in, which must be
 * non-null.
 */
public final class SubcategoriesFragment_MembersInjector {
  public static void injectOpenPPEventBus(SubcategoriesFragment instance,
      OpenPPEventBus openPPEventBus) {
    // The OpenPPEventBus goes into a field named openPPEventBus here, unlike the
    // openPremiumProcessEventBus field written for other fragments, so a rename must follow each
    // fragment's own field name.
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectArticleDetailNavigationProvider(SubcategoriesFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectSlideshowNavigationProvider(SubcategoriesFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectActivityPlayerNavProvider(SubcategoriesFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    // The field is activityPlayerNavProvider on this fragment, while the other injectors set
    // activityPlayerNavigator for the same parameter type.
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectEventLogger(SubcategoriesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(SubcategoriesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * Premium-process and DorneTia navigation are set separately, so both fields exist side by side
   * on the fragment.
   */
  public static void injectPremiumProcessNavigationProvider(SubcategoriesFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectDorneTiaNavigation(SubcategoriesFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectCatalogNavigationProvider(SubcategoriesFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectMasterClassLessonNavProvider(SubcategoriesFragment instance,
      IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
    // If this method is never called, masterClassLessonNavProvider keeps its previous value, as
    // with every other setter here.
    instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
  }
}
