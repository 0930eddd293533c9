/*
 * Injects eight collaborators into a SavedContentFragment. Five are navigation providers, for
 * activity players, slideshows, article details, catalogs and master class lessons; the other
 * three are an event logger, a user experience helper and a DorneTiaNavigation. Each static setter
 * assigns exactly one field and returns nothing, so the fragment holds only what the caller
 * passed.
 */
package com.cyvafen.menu.savedcontent;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class SavedContentFragment_MembersInjector {
  /**
   * The parameter is typed as the provider interface, so the fragment field must be declared with
   * a type this interface can be assigned to, or the assignment will not compile.
   */
  public static void injectActivityPlayerNavigator(SavedContentFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectSlideshowNavigationProvider(SavedContentFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectArticleDetailNavigationProvider(SavedContentFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectDorneTiaNavigation(SavedContentFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectCatalogNavigationProvider(SavedContentFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  /**
   * Calling this twice replaces the first logger; this method does not release or close the
   * earlier reference.
   */
  public static void injectEventLogger(SavedContentFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectMasterClassLessonNavProvider(SavedContentFragment instance,
      IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
    // There is no null check here, so a null provider is stored unchanged in the field.
    instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
  }

  public static void injectUserExperienceHelper(SavedContentFragment instance,
      UserExperienceHelper userExperienceHelper) {
    // This setter is independent of the other seven. Each of the eight writes a distinct field, so
    // the order in which they run does not change the final field values.
    instance.userExperienceHelper = userExperienceHelper;
  }
}
