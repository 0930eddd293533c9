/*
 * Declares a Dagger Android injector that fills SetPersonalEmailFragment's dependencies, with a
 * nested Factory that creates the injector per fragment.
 */
package com.cyvafen.auth;

import com.cyvafen.auth.setpersonalemail.SetPersonalEmailFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeSetPersonalEmailFragment$SetPersonalEmailFragmentSubcomponent extends AndroidInjector<SetPersonalEmailFragment> {

    interface Factory extends AndroidInjector.Factory<SetPersonalEmailFragment> {}
}
