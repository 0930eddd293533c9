/*
 * Declares the Dagger Android subcomponent, and its factory, that injects members into a
 * GrowingUpActivity.
 */
package com.cyvafen.growingup;

import dagger.android.AndroidInjector;

public interface GrowingUpModule_ContributeGrowingUpActivity$GrowingUpActivitySubcomponent extends AndroidInjector<GrowingUpActivity> {
  interface Factory extends AndroidInjector.Factory<GrowingUpActivity> {
  }
}
