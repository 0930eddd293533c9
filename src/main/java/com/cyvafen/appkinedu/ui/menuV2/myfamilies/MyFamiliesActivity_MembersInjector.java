/*
 * Two static setters store an InviteMemberSuccessEvent and a CompositeDisposable in a
 * MyFamiliesActivity's fields. Each call overwrites its field outright, so a disposable already
 * held there is replaced rather than disposed.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies;

import com.cyvafen.menu.invitemember.success.events.InviteMemberSuccessEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MyFamiliesActivity_MembersInjector {
  public static void injectInviteMemberSuccessEvent(MyFamiliesActivity instance,
      InviteMemberSuccessEvent inviteMemberSuccessEvent) {
    instance.inviteMemberSuccessEvent = inviteMemberSuccessEvent;
  }

  public static void injectDisposables(MyFamiliesActivity instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
