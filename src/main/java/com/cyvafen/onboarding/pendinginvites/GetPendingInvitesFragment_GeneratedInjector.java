/*
 * Declares one method that takes a GetPendingInvitesFragment; implementers define what it does.
 */
package com.cyvafen.onboarding.pendinginvites;

public interface GetPendingInvitesFragment_GeneratedInjector {
  void injectGetPendingInvitesFragment(GetPendingInvitesFragment getPendingInvitesFragment);
}
