/*
 * Declares a Dagger Android injector for ResetPasswordFragment, and its nested Factory creates
 * that injector for a given fragment.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.forgotpassword.reset.ResetPasswordFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeResetPasswordFragment$ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {

    interface Factory extends AndroidInjector.Factory<ResetPasswordFragment> {}
}
