/*
 * Static setters that fill the dependency fields of a ProfileFragment: preference stores,
 * analytics loggers, navigation providers, event buses, a scheduler provider, a
 * CompositeDisposable and helpers. Each method writes its argument into the field of the same name
 * by plain assignment. The fields therefore cannot be private to ProfileFragment, and the setters
 * can run in any order. No argument is checked: a null is stored as is, and calling a setter again
 * replaces the earlier value.
 */
package com.cyvafen.menu.userprofile;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analyticsandroid.MixpanelHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.util.IPrefsHelper;
import com.cyvafen.menu.userprofile.eventbus.ConfirmCancelShareDataEventBus;
import com.cyvafen.navigation.IAffiliatesNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ProfileFragment_MembersInjector {
  public static void injectUserPrefs(ProfileFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * userPrefsV2 is a separate field from userPrefs, so each must be set by its own call; setting
   * one leaves the other untouched.
   */
  public static void injectUserPrefsV2(ProfileFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectCyvafenPrefs(ProfileFragment instance, ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }

  public static void injectFamilyPrefs(ProfileFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectPermanentPrefs(ProfileFragment instance,
      IPermanentPrefs permanentPrefs) {
    instance.permanentPrefs = permanentPrefs;
  }

  public static void injectEventLogger(ProfileFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The fragment keeps a reference to this exact CompositeDisposable object, so the caller and the
   * fragment share one container of subscriptions.
   */
  public static void injectDisposables(ProfileFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(ProfileFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPrefsHelper(ProfileFragment instance, IPrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }

  /**
   * The method and field are named redeemNavigationProvider, even though the type is
   * IRedeemCodeNavigationProvider.
   */
  public static void injectRedeemNavigationProvider(
      ProfileFragment instance, IRedeemCodeNavigationProvider redeemNavigationProvider) {
    instance.redeemNavigationProvider = redeemNavigationProvider;
  }

  public static void injectOnce(ProfileFragment instance, Once once) {
    instance.once = once;
  }

  /**
   * MixpanelHelper is stored next to eventLogger; the two analytics fields are filled by separate
   * calls, and neither call sets the other field.
   */
  public static void injectMixpanelHelper(ProfileFragment instance,
      MixpanelHelper mixpanelHelper) {
    instance.mixpanelHelper = mixpanelHelper;
  }

  public static void injectClassroomsPrefs(ProfileFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectBabyPrefs(ProfileFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserExperienceHelper(ProfileFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectOpenPPEventBus(ProfileFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  /**
   * DisableDataShareDialogFragment also receives a ConfirmCancelShareDataEventBus; passing the
   * same object to both setters gives the two fragments one shared bus.
   */
  public static void injectConfirmCancelShareDataEventBus(
      ProfileFragment instance, ConfirmCancelShareDataEventBus confirmCancelShareDataEventBus) {
    instance.confirmCancelShareDataEventBus = confirmCancelShareDataEventBus;
  }

  public static void injectAffiliatesNavigationProvider(
      ProfileFragment instance, IAffiliatesNavigationProvider affiliatesNavigationProvider) {
    instance.affiliatesNavigationProvider = affiliatesNavigationProvider;
  }

  /**
   * Only the SchedulerProvider reference is stored here; no scheduler is created or started.
   */
  public static void injectSchedulerProvider(ProfileFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectPremiumProcessNavigationProvider(
      ProfileFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectDorneTiaNavigation(ProfileFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
