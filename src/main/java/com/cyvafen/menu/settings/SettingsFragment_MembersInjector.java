/*
 * Supplies a SettingsFragment with seventeen dependencies through static setters. They include
 * several preference stores, navigation providers, helper objects, a Once instance, an event bus
 * and an RxJava CompositeDisposable. Every setter writes a different field on the given instance
 * and reads nothing, so they can run in any order, and a repeat call simply overwrites the earlier
 * value.
 */
package com.cyvafen.menu.settings;

import com.cyvafen.analyticsandroid.MixpanelHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.util.IPrefsHelper;
import com.cyvafen.menu.userprofile.eventbus.ConfirmCancelShareDataEventBus;
import com.cyvafen.navigation.IAffiliatesNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SettingsFragment_MembersInjector {
  /**
   * IUserPrefs and IUserPrefsV2 are set by separate methods into separate fields, so injecting one
   * does not fill the other.
   */
  public static void injectUserPrefs(SettingsFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserPrefsV2(SettingsFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(SettingsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(SettingsFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectClassroomsPrefs(SettingsFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectUserExperienceHelper(SettingsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectAffiliatesNavigationProvider(SettingsFragment instance,
      IAffiliatesNavigationProvider affiliatesNavigationProvider) {
    instance.affiliatesNavigationProvider = affiliatesNavigationProvider;
  }

  public static void injectNavigator(SettingsFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The method and field use the name navigationCatalogProvider, not catalogNavigationProvider, so
   * search for this setter by that spelling.
   */
  public static void injectNavigationCatalogProvider(SettingsFragment instance,
      ICatalogNavigationProvider navigationCatalogProvider) {
    instance.navigationCatalogProvider = navigationCatalogProvider;
  }

  public static void injectPrefsHelper(SettingsFragment instance, IPrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }

  public static void injectMixpanelHelper(SettingsFragment instance, MixpanelHelper mixpanelHelper) {
    instance.mixpanelHelper = mixpanelHelper;
  }

  /**
   * Stores the Once instance passed in; this method neither creates one nor calls anything on it.
   */
  public static void injectOnce(SettingsFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectPermanentPrefs(SettingsFragment instance,
      IPermanentPrefs permanentPrefs) {
    instance.permanentPrefs = permanentPrefs;
  }

  /**
   * Replacing the CompositeDisposable reference does not dispose the previous container. Anything
   * already added to the old one stays there and cannot be cleared through the new field.
   */
  public static void injectDisposables(SettingsFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectConfirmCancelShareDataEventBus(SettingsFragment instance,
      ConfirmCancelShareDataEventBus confirmCancelShareDataEventBus) {
    // The event bus is assigned by reference, so the fragment receives the very instance the
    // caller holds, not a copy.
    instance.confirmCancelShareDataEventBus = confirmCancelShareDataEventBus;
  }

  public static void injectDorneTiaNavigation(SettingsFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectClevertapRemoteConfigHelper(SettingsFragment instance,
      ClevertapRemoteConfigHelper clevertapRemoteConfigHelper) {
    // Like the other setters, this returns nothing and keeps no record of having run, so a caller
    // cannot ask whether injection already happened.
    instance.clevertapRemoteConfigHelper = clevertapRemoteConfigHelper;
  }
}
