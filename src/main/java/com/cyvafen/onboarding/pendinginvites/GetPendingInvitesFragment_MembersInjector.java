/*
 * Stores the given CompositeDisposable in a GetPendingInvitesFragment's disposables field, with no
 * null check or other logic.
 */
package com.cyvafen.onboarding.pendinginvites;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class GetPendingInvitesFragment_MembersInjector {
  public static void injectDisposables(GetPendingInvitesFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
