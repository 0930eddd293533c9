/*
 * Static setters that fill the twelve dependency fields of a SkillDetailFragment: a presenter, two
 * preference stores, an event logger, three event buses and five navigation providers. Each method
 * writes its argument straight into the one fragment field it targets, with no null check and no
 * return value, so a null argument simply clears that field. Because every call touches a separate
 * field, the calls can run in any order, but the fragment only has all its collaborators once
 * every one of them has run.
 */
package com.cyvafen.skilldetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.answerskillmilestones.SkillMilestonesEventBus;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.IProgressNavigationProvider;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus;

public final class SkillDetailFragment_MembersInjector {
  /**
   * These direct field writes from another class need the fragment's fields to be visible within
   * the package, so making any of them private breaks these setters.
   */
  public static void injectPresenter(SkillDetailFragment instance, SkillDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The fragment field takes the IUserPrefsV2 type, unlike the activity injector, which sets an
   * IUserPrefs.
   */
  public static void injectUserPrefs(SkillDetailFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(SkillDetailFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectEventLogger(SkillDetailFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectSkillMilestonesEventBus(SkillDetailFragment instance,
      SkillMilestonesEventBus skillMilestonesEventBus) {
    instance.skillMilestonesEventBus = skillMilestonesEventBus;
  }

  /**
   * A SkillUpdateBus instance is stored in the field named iaUpdateBus.
   */
  public static void injectIaUpdateBus(SkillDetailFragment instance, SkillUpdateBus iaUpdateBus) {
    instance.iaUpdateBus = iaUpdateBus;
  }

  public static void injectActivityPlayerNavProvider(SkillDetailFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectCatalogNavigationProvider(SkillDetailFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectArticleDetailNavigationProvider(SkillDetailFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectIANavProvider(SkillDetailFragment instance,
      IIANavigationProvider iANavProvider) {
    instance.iANavProvider = iANavProvider;
  }

  public static void injectOpenPPEventBus(SkillDetailFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectProgressNavigationProvider(SkillDetailFragment instance,
      IProgressNavigationProvider progressNavigationProvider) {
    instance.progressNavigationProvider = progressNavigationProvider;
  }
}
