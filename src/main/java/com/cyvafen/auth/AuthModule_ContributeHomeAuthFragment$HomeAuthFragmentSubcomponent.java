/*
 * Declares a Dagger Android injector for HomeAuthFragment, with a nested factory that builds it.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.home.HomeAuthFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeHomeAuthFragment$HomeAuthFragmentSubcomponent extends AndroidInjector<HomeAuthFragment> {

    interface Factory extends AndroidInjector.Factory<HomeAuthFragment> {}
}
