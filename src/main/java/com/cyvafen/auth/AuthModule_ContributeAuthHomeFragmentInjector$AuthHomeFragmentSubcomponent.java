/*
 * Declares the Dagger subcomponent that performs member injection on an AuthHomeFragment, with a
 * nested Factory that creates one per fragment instance.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.home.AuthHomeFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeAuthHomeFragmentInjector$AuthHomeFragmentSubcomponent extends AndroidInjector<AuthHomeFragment> {

    interface Factory extends AndroidInjector.Factory<AuthHomeFragment> { }
}
