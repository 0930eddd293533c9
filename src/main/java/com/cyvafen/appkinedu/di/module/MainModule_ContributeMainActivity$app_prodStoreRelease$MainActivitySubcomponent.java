/*
 * Declares the Dagger Android injector for MainActivity; its nested Factory takes an activity
 * instance and returns the injector that fills it.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainModule_ContributeMainActivity$app_prodStoreRelease$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Factory extends AndroidInjector.Factory<MainActivity> {
  }
}
