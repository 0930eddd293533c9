/*
 * Declares a single method that accepts an OnboardingActivity and returns nothing.
 */
package com.cyvafen.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
