/*
 * Supplies InviteMemberInteractor objects to Dagger. It keeps a MembershipService provider and an
 * IUserPrefsV2 provider, and get() resolves both and constructs the interactor through
 * newInstance.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.MembershipService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteMemberInteractor_Factory implements Factory<InviteMemberInteractor> {
  private final Provider<MembershipService> memberServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  public InviteMemberInteractor_Factory(Provider<MembershipService> memberServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.memberServiceProvider = memberServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public InviteMemberInteractor get() {
    // The member service is resolved first, then the prefs. Every call yields a new
    // InviteMemberInteractor, while the providers' own bindings decide whether the two
    // dependencies are shared.
    return newInstance(memberServiceProvider.get(), userPrefsV2Provider.get());
  }

  public static InviteMemberInteractor_Factory create(
      Provider<MembershipService> memberServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new InviteMemberInteractor_Factory(memberServiceProvider, userPrefsV2Provider);
  }

  public static InviteMemberInteractor newInstance(MembershipService memberService,
      IUserPrefsV2 userPrefsV2) {
    return new InviteMemberInteractor(memberService, userPrefsV2);
  }
}
