/*
 * Holds ten static setters for EditProfileFragment: its presenter, a disposable container, a
 * change-email event, three preference stores, a prefs helper, a navigator, a Mixpanel helper and
 * a Once helper. Each setter assigns its argument directly to the matching fragment field, with no
 * null check or copy. No setter reads or depends on another, so their order is free, and calling
 * one again replaces the field.
 */
package com.cyvafen.menu.editprofile;

import com.cyvafen.analyticsandroid.MixpanelHelper;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.util.IPrefsHelper;
import com.cyvafen.menu.editprofile.changeemail.event.ChangeEmailEvent;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class EditProfileFragment_MembersInjector {
  public static void injectPresenter(EditProfileFragment instance, EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This replaces the reference outright. Disposables already added to an earlier container stay
   * in that earlier container and are not moved to the new one.
   */
  public static void injectDisposable(EditProfileFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  /**
   * ChangeEmailConfirmationDialog's injector also sets a field of this ChangeEmailEvent type, so
   * the fragment and the dialog each get a reference.
   */
  public static void injectChangeEmailEvent(EditProfileFragment instance,
      ChangeEmailEvent changeEmailEvent) {
    instance.changeEmailEvent = changeEmailEvent;
  }

  public static void injectUserPrefsV2(EditProfileFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectPermanentPrefs(EditProfileFragment instance,
      IPermanentPrefs permanentPrefs) {
    instance.permanentPrefs = permanentPrefs;
  }

  public static void injectNavigator(EditProfileFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPrefsHelper(EditProfileFragment instance, IPrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }

  public static void injectMixpanelHelper(EditProfileFragment instance,
      MixpanelHelper mixpanelHelper) {
    instance.mixpanelHelper = mixpanelHelper;
  }

  public static void injectClassroomsPrefs(EditProfileFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  /**
   * Sets the last of the ten fields. The fragment does not depend on the order of any setter in
   * this class.
   */
  public static void injectOnce(EditProfileFragment instance, Once once) {
    instance.once = once;
  }
}
