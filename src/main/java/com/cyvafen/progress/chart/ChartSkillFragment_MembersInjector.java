/*
 * Fills the twelve dependency fields of a ChartSkillFragment from outside it, with one static
 * method per field. Each method writes its argument directly into the fragment, with no null check
 * and no copy, so the object passed is the one the fragment holds. The methods share no state and
 * each touches a single field, so they may run in any order. A field keeps its prior value until
 * its method is called.
 */
package com.cyvafen.progress.chart;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.IProgressNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.UpdateProgressTagsEventBus;

public final class ChartSkillFragment_MembersInjector {
  public static void injectOpenPPEventBus(ChartSkillFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  /**
   * Six of the setters supply navigation providers: this one and the slideshow, article detail,
   * progress, catalog and premium process ones. Each is stored in its own field, so setting one
   * leaves the others untouched.
   */
  public static void injectActivityPlayerNavProvider(ChartSkillFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectSlideshowNavigationProvider(ChartSkillFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectArticleDetailNavigationProvider(ChartSkillFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectProgressNavigationProvider(ChartSkillFragment instance,
      IProgressNavigationProvider progressNavigationProvider) {
    instance.progressNavigationProvider = progressNavigationProvider;
  }

  public static void injectCatalogNavigationProvider(ChartSkillFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectEventLogger(ChartSkillFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(ChartSkillFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserExperienceHelper(ChartSkillFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectPremiumProcessNavigationProvider(ChartSkillFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  /**
   * Like openPPEventBus, this bus reference is stored as given, so if the same bus object is
   * passed to other classes they all hold that one instance.
   */
  public static void injectUpdateProgressTagsEventBus(ChartSkillFragment instance,
      UpdateProgressTagsEventBus updateProgressTagsEventBus) {
    instance.updateProgressTagsEventBus = updateProgressTagsEventBus;
  }

  /**
   * DorneTiaNavigation is a concrete type rather than an interface, so any substitute must be that
   * class or a subclass of it.
   */
  public static void injectDorneTiaNavigation(ChartSkillFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
