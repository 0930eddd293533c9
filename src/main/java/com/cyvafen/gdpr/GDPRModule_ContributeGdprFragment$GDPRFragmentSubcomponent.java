/*
 * Dagger Android injector for GDPRFragment in this package, with a nested Factory that creates
 * injectors.
 */
package com.cyvafen.gdpr;

import dagger.android.AndroidInjector;

public interface GDPRModule_ContributeGdprFragment$GDPRFragmentSubcomponent extends AndroidInjector<GDPRFragment> {
  interface Factory extends AndroidInjector.Factory<GDPRFragment> {
  }
}
