/*
 * Declares the Dagger Android injector and injector factory for SplashFragment.
 */
package com.cyvafen.splash;

import dagger.android.AndroidInjector;

public interface SplashModule_ContributeSplashFragment$SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
  interface Factory extends AndroidInjector.Factory<SplashFragment> {}
}
