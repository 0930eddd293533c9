/*
 * Supplies three static setters for ChangeEmailConfirmationDialog, covering its disposable
 * container, user preferences and change-email event. Each setter assigns its argument directly to
 * the dialog's field with no null check, and calling one again overwrites the value.
 */
package com.cyvafen.menu.editprofile.changeemail;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.menu.editprofile.changeemail.event.ChangeEmailEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ChangeEmailConfirmationDialog_MembersInjector {
  public static void injectDisposable(ChangeEmailConfirmationDialog instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectUserPrefsV2(ChangeEmailConfirmationDialog instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectChangeEmailEvent(ChangeEmailConfirmationDialog instance,
      ChangeEmailEvent changeEmailEvent) {
    instance.changeEmailEvent = changeEmailEvent;
  }
}
