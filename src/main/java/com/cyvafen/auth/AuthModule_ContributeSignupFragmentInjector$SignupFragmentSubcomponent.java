/*
 * Declares the Dagger subcomponent that performs member injection on a SignupFragment, with a
 * nested Factory that creates one per fragment instance.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.signup.SignupFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeSignupFragmentInjector$SignupFragmentSubcomponent extends AndroidInjector<SignupFragment> {

    interface Factory extends AndroidInjector.Factory<SignupFragment> { }
}
