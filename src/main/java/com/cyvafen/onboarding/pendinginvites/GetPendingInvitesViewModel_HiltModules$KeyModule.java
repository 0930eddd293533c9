package com.cyvafen.onboarding.pendinginvites;

/**
 * Provides one static, argument-free method whose result is always true.
 */
public final class GetPendingInvitesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
