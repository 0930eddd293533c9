/*
 * Eight static setters, each copying one argument into the SearchResultFragment field of the same
 * name. These are baby preferences, a ChatGPT navigation provider and six other navigation
 * objects. Each setter writes a distinct field and reads nothing, so the order of calls does not
 * matter. Because the setters assign the fields directly from this package, those fields must not
 * be private.
 */
package com.cyvafen.catalog.v2.searchResult;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IChatGptNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;

public final class SearchResultFragment_MembersInjector {
  /**
   * The argument goes into chatGptNavigationProvider unchecked: null is accepted, and a repeat
   * call replaces the previous provider.
   */
  public static void injectChatGptNavigationProvider(SearchResultFragment instance,
      IChatGptNavigationProvider chatGptNavigationProvider) {
    instance.chatGptNavigationProvider = chatGptNavigationProvider;
  }

  public static void injectSlideshowNavigationProvider(SearchResultFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectActivityPlayerNavigator(SearchResultFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectArticleDetailNavigationProvider(SearchResultFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  /**
   * Here the preferences field is named babyPreferences rather than babyPrefs as in the lesson
   * fragments, so a rename has to follow each class separately.
   */
  public static void injectBabyPreferences(SearchResultFragment instance,
      IBabyPrefs babyPreferences) {
    instance.babyPreferences = babyPreferences;
  }

  public static void injectCatalogNavigationProvider(SearchResultFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectDorneTiaNavigation(SearchResultFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectMasterClassLessonNavProvider(SearchResultFragment instance,
      IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
    instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
  }
}
