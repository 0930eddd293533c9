/*
 * Declares the Dagger Android injector that supplies an InviteMemberSuccessFragment with its
 * dependencies.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.menu.invitemember.success.InviteMemberSuccessFragment;

import dagger.android.AndroidInjector;

public interface MainModule_ContributeInviteMemberSuccessFragment$app_prodStoreRelease$InviteMemberSuccessFragmentSubcomponent extends AndroidInjector<InviteMemberSuccessFragment> {
  /**
   * Its inherited create method builds one injector bound to the given fragment.
   */
  interface Factory extends AndroidInjector.Factory<InviteMemberSuccessFragment> {
  }
}
