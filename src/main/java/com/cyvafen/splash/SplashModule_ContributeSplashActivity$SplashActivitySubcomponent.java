/*
 * Declares the Dagger Android injector and injector factory for SplashActivity.
 */
package com.cyvafen.splash;

import dagger.android.AndroidInjector;

public interface SplashModule_ContributeSplashActivity$SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  interface Factory extends AndroidInjector.Factory<SplashActivity> {}
}
