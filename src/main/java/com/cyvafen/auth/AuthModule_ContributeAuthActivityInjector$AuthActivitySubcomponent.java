/*
 * Dagger Android injector for AuthActivity, with a nested factory that creates it.
 */
package com.cyvafen.auth;

import dagger.android.AndroidInjector;

public interface AuthModule_ContributeAuthActivityInjector$AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {

    interface Factory extends AndroidInjector.Factory<AuthActivity> {}
}
