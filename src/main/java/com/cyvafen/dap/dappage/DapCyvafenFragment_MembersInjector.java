/*
 * Assigns twenty-two collaborators to DapCyvafenFragment through static setters that take the
 * fragment first and the value second. The values include a presenter, several preference stores,
 * an in-app repository, a helper, a store and many navigation providers, so the fragment receives
 * them rather than building them. A null fragment argument makes any setter throw
 * NullPointerException at its assignment.
 */
package com.cyvafen.dap.dappage;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.data.IPricesPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.IDailyReminderNavigationProvider;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.INpsNavigationProvider;
import com.cyvafen.navigation.IPendingMessagesNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.IRateActivityNavigationProvider;
import com.cyvafen.navigation.ISlideshowDetailNavigationProvider;
import com.cyvafen.navigation.IVideoPlayerNavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.vidas.IVidasStore;

/**
 * Fills every dependency field of DapCyvafenFragment by plain assignment. Each method sets one
 * field, overwrites any earlier value and does no null check, so a field is only as valid as what
 * was passed. Because fields are written directly they must stay non-private, and renaming one
 * means renaming it here. No method reads another field, so the calls can run in any order.
 */
public final class DapCyvafenFragment_MembersInjector {
  /**
   * The presenter arrives like any other field, and the setter does nothing to connect it to the
   * fragment beyond storing the reference.
   */
  public static void injectPresenter(DapCyvafenFragment instance,
      DapCyvafenPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * userPrefs and userPrefsV2 are distinct fields, so neither setter fills the other.
   */
  public static void injectUserPrefs(DapCyvafenFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectPricesPrefs(DapCyvafenFragment instance, IPricesPrefs pricesPrefs) {
    instance.pricesPrefs = pricesPrefs;
  }

  public static void injectEventLogger(DapCyvafenFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The field and parameter keep an on prefix that the type name lacks, so a rename must change
   * both sides of this assignment.
   */
  public static void injectOnPremiumProcessNavigationProvider(DapCyvafenFragment instance,
      IPremiumProcessNavigationProvider onPremiumProcessNavigationProvider) {
    instance.onPremiumProcessNavigationProvider = onPremiumProcessNavigationProvider;
  }

  public static void injectCyvafenPrefs(DapCyvafenFragment instance, ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }

  /**
   * Only the repository reference is stored, so any state inside it stays shared with whoever else
   * holds the same object.
   */
  public static void injectInappRepository(DapCyvafenFragment instance,
      IInappRepository inappRepository) {
    instance.inappRepository = inappRepository;
  }

  public static void injectUserPrefsV2(DapCyvafenFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  /**
   * babyPrefs and familyPrefs are independent fields, and each needs its own call.
   */
  public static void injectBabyPrefs(DapCyvafenFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(DapCyvafenFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  /**
   * The helper is stored by reference like the rest, and this setter makes no setup call on it.
   */
  public static void injectUserExperienceHelper(DapCyvafenFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectClassroomsPrefs(DapCyvafenFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectVideoPlayerNavigator(DapCyvafenFragment instance,
      IVideoPlayerNavigator videoPlayerNavigator) {
    instance.videoPlayerNavigator = videoPlayerNavigator;
  }

  public static void injectDailyReminderNavigationProvider(DapCyvafenFragment instance,
      IDailyReminderNavigationProvider dailyReminderNavigationProvider) {
    instance.dailyReminderNavigationProvider = dailyReminderNavigationProvider;
  }

  public static void injectSlideshowDetailNavigationProvider(DapCyvafenFragment instance,
      ISlideshowDetailNavigationProvider slideshowDetailNavigationProvider) {
    instance.slideshowDetailNavigationProvider = slideshowDetailNavigationProvider;
  }

  public static void injectArticleDetailNavigationProvider(DapCyvafenFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectRateActivityNavigationProvider(DapCyvafenFragment instance,
      IRateActivityNavigationProvider rateActivityNavigationProvider) {
    instance.rateActivityNavigationProvider = rateActivityNavigationProvider;
  }

  public static void injectPendingMessagesNavigationProvider(DapCyvafenFragment instance,
      IPendingMessagesNavigationProvider pendingMessagesNavigationProvider) {
    instance.pendingMessagesNavigationProvider = pendingMessagesNavigationProvider;
  }

  /**
   * The setter and field use the short name activityPlayerNavProvider for the type
   * IActivityDetailPlayerNavigationProvider, the same name WeeklyPlanFragment_MembersInjector uses
   * for its own field of that type.
   */
  public static void injectActivityPlayerNavProvider(DapCyvafenFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  /**
   * Like the other navigation setters here, this one stores a provider and triggers no navigation
   * itself.
   */
  public static void injectNpsNavigationProvider(DapCyvafenFragment instance,
      INpsNavigationProvider npsNavigationProvider) {
    instance.npsNavigationProvider = npsNavigationProvider;
  }

  public static void injectVidasStore(DapCyvafenFragment instance, IVidasStore vidasStore) {
    instance.vidasStore = vidasStore;
  }

  /**
   * The field spells its prefix iA, lowercase then uppercase, while the setter name uses IA, so a
   * rename must keep this exact casing in the assignment.
   */
  public static void injectIANavigationProvider(DapCyvafenFragment instance,
      IIANavigationProvider iANavigationProvider) {
    instance.iANavigationProvider = iANavigationProvider;
  }
}
