/*
 * Supplies GetPendingFamilyInvitesInteractor objects to Dagger. It holds a MembershipService
 * provider and an IUserPrefsV2 provider, and get() resolves both and builds a fresh interactor
 * through newInstance. create and the constructor are two equal ways to set up the factory.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.MembershipService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPendingFamilyInvitesInteractor_Factory implements Factory<GetPendingFamilyInvitesInteractor> {
  private final Provider<MembershipService> membershipServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public GetPendingFamilyInvitesInteractor_Factory(
      Provider<MembershipService> membershipServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.membershipServiceProvider = membershipServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public GetPendingFamilyInvitesInteractor get() {
    // The membership service is resolved before the prefs. If either provider throws, the
    // exception reaches the caller and nothing is constructed.
    return newInstance(membershipServiceProvider.get(), userPrefsProvider.get());
  }

  public static GetPendingFamilyInvitesInteractor_Factory create(
      Provider<MembershipService> membershipServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    return new GetPendingFamilyInvitesInteractor_Factory(membershipServiceProvider, userPrefsProvider);
  }

  public static GetPendingFamilyInvitesInteractor newInstance(
      MembershipService membershipService, IUserPrefsV2 userPrefs) {
    // The direct path and the provider path both end here. The arguments go to the constructor in
    // the same order: membership service first, then prefs.
    return new GetPendingFamilyInvitesInteractor(membershipService, userPrefs);
  }
}
