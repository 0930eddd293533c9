/*
 * Declares a Dagger Android injector that fills RestorePasswordFragment's dependencies, with a
 * nested Factory that creates the injector per fragment.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.forgotpassword.restore.RestorePasswordFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeRestorePasswordFragment$RestorePasswordFragmentSubcomponent extends AndroidInjector<RestorePasswordFragment> {

    interface Factory extends AndroidInjector.Factory<RestorePasswordFragment> {}
}
