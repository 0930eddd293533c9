/*
 * Declares a Dagger Android injector whose target type is SignUpEmailFragment, with a nested
 * factory that builds it.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.home.signup.email.SignUpEmailFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeLoginFragmentInjector$SignUpEmailFragmentSubcomponent extends AndroidInjector<SignUpEmailFragment> {

    interface Factory extends AndroidInjector.Factory<SignUpEmailFragment> {}
}
