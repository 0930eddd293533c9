/*
 * Dagger Android injector for OnboardingActivity; its Factory builds one injector per activity
 * instance.
 */
package com.cyvafen.onboarding;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContriubteOnboardingActivity$OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
  interface Factory extends AndroidInjector.Factory<OnboardingActivity> {}
}
