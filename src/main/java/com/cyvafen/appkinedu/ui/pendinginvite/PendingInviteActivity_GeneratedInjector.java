/*
 * Declares a single method that receives a PendingInviteActivity, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.pendinginvite;

public interface PendingInviteActivity_GeneratedInjector {
  void injectPendingInviteActivity(PendingInviteActivity pendingInviteActivity);
}
