/*
 * Declares a single method that receives a PermissionsDialogFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats.permissions;

public interface PermissionsDialogFragment_GeneratedInjector {
  void injectPermissionsDialogFragment(PermissionsDialogFragment permissionsDialogFragment);
}
