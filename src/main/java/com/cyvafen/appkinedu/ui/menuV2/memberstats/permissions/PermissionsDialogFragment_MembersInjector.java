/*
 * Assigns the supplied PermissionsPresenter to the dialog fragment's presenter field, replacing
 * any earlier value without checks.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats.permissions;

public final class PermissionsDialogFragment_MembersInjector {
  public static void injectPresenter(PermissionsDialogFragment instance,
      PermissionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
