/*
 * Declares the single method through which a ConfirmBabyBornDialogFragment receives its
 * dependencies.
 */
package com.cyvafen.menu.editbaby;

public interface ConfirmBabyBornDialogFragment_GeneratedInjector {
  void injectConfirmBabyBornDialogFragment(ConfirmBabyBornDialogFragment confirmBabyBornDialogFragment);
}
