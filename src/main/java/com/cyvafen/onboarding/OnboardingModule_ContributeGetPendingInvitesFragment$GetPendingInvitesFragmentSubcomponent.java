/*
 * Dagger Android injector for GetPendingInvitesFragment; its nested Factory takes a fragment
 * instance and returns the injector that fills its members.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.pendinginvites.GetPendingInvitesFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeGetPendingInvitesFragment$GetPendingInvitesFragmentSubcomponent extends AndroidInjector<GetPendingInvitesFragment> {
  interface Factory extends AndroidInjector.Factory<GetPendingInvitesFragment> {}
}
