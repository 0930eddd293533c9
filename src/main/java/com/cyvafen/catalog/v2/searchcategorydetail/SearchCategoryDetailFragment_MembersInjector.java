/*
 * Static setters that write each navigation provider and the event logger directly into the
 * matching field of a SearchCategoryDetailFragment, one call per field. They keep no state and
 * check nothing, so a field stays unset until its method has run, and a null argument is stored as
 * given. Call order among them does not matter because no setter reads another field.
 */
package com.cyvafen.catalog.v2.searchcategorydetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;

public final class SearchCategoryDetailFragment_MembersInjector {
  /**
   * Assigns the field directly, so each target field in the fragment must stay visible to this
   * package; making one private breaks this class.
   */
  public static void injectSlideshowNavigationProvider(
      SearchCategoryDetailFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectActivityPlayerNavigator(SearchCategoryDetailFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectArticleDetailNavigationProvider(SearchCategoryDetailFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectDorneTiaNavigation(SearchCategoryDetailFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectCatalogNavigationProvider(SearchCategoryDetailFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  /**
   * Takes the same interface type as injectCatalogNavigationProvider but fills a separate field,
   * so the two providers can differ and each needs its own call.
   */
  public static void injectCatalogCentersNavigationProvider(SearchCategoryDetailFragment instance,
      ICatalogNavigationProvider catalogCentersNavigationProvider) {
    instance.catalogCentersNavigationProvider = catalogCentersNavigationProvider;
  }

  public static void injectEventLogger(SearchCategoryDetailFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectMasterClassLessonNavProvider(SearchCategoryDetailFragment instance,
      IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
    instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
  }
}
