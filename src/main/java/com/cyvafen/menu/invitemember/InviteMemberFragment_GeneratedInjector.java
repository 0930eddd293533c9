/*
 * Declares the single method through which an InviteMemberFragment receives its dependencies.
 */
package com.cyvafen.menu.invitemember;

public interface InviteMemberFragment_GeneratedInjector {
  void injectInviteMemberFragment(InviteMemberFragment inviteMemberFragment);
}
