/*
 * Holds one static method that takes no input and always returns true.
 */
package com.cyvafen.appkinedu.ui.pendinginvite;

public final class PendingInviteViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
