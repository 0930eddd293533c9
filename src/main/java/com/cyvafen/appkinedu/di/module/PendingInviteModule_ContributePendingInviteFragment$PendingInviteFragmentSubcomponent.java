/*
 * Declares the Dagger Android injector for PendingInviteFragment; its nested Factory takes a
 * fragment instance and returns the injector that fills its dependencies.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.ui.pendinginvite.PendingInviteFragment;

import dagger.android.AndroidInjector;

public interface PendingInviteModule_ContributePendingInviteFragment$PendingInviteFragmentSubcomponent extends AndroidInjector<PendingInviteFragment> {
  interface Factory extends AndroidInjector.Factory<PendingInviteFragment> {
  }
}
