/*
 * Dagger Android injector for SignUpButtonsFragment, with a nested Factory that creates the
 * injector for a given fragment instance.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.home.signup.buttons.SignUpButtonsFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeSignUpButtonsFragment$SignUpButtonsFragmentSubcomponent extends AndroidInjector<SignUpButtonsFragment> {

    interface Factory extends AndroidInjector.Factory<SignUpButtonsFragment> {}
}
