/*
 * Dagger Android injector contract for InviteMemberFragment; the nested Factory builds an injector
 * for one given fragment.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.invitemember.InviteMemberFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeInviteMemberFragment$InviteMemberFragmentSubcomponent extends AndroidInjector<InviteMemberFragment> {
  interface Factory extends AndroidInjector.Factory<InviteMemberFragment> {
  }
}
