/*
 * Declares the single method through which an InviteMemberSuccessFragment receives its
 * dependencies.
 */
package com.cyvafen.menu.invitemember.success;

public interface InviteMemberSuccessFragment_GeneratedInjector {
  void injectInviteMemberSuccessFragment(InviteMemberSuccessFragment inviteMemberSuccessFragment);
}
