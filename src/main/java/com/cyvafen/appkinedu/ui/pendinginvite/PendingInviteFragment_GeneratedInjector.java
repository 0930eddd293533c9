/*
 * Declares a single method that receives a PendingInviteFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.pendinginvite;

public interface PendingInviteFragment_GeneratedInjector {
  void injectPendingInviteFragment(PendingInviteFragment pendingInviteFragment);
}
