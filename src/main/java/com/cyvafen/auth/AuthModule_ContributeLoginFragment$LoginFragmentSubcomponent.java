/*
 * Declares a Dagger Android injector for LoginFragment, with a nested factory that builds it.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.home.login.LoginFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeLoginFragment$LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
}
