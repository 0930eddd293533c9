/*
 * Declares the Dagger Android injector for MaintenanceFragment; its nested Factory creates an
 * injector for each given fragment.
 */
package com.cyvafen.splash;

import com.cyvafen.splash.maintenance.MaintenanceFragment;

import dagger.android.AndroidInjector;

public interface SplashModule_ContributeMaintenanceFragment$MaintenanceFragmentSubcomponent extends AndroidInjector<MaintenanceFragment> {
  interface Factory extends AndroidInjector.Factory<MaintenanceFragment> {}
}
