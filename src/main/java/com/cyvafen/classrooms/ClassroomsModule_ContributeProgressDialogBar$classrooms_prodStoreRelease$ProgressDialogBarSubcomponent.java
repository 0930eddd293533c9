/*
 * Declares the Dagger Android subcomponent that injects ProgressDialogBar; its nested Factory
 * creates the injector for a given instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.utilitiesandroid.ui.ProgressDialogBar;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeProgressDialogBar$classrooms_prodStoreRelease$ProgressDialogBarSubcomponent extends AndroidInjector<ProgressDialogBar> {
  interface Factory extends AndroidInjector.Factory<ProgressDialogBar> {
  }
}
