/*
 * Declares the Dagger Android injector for HowToMeasureBabyDialog, with a nested Factory that
 * creates a separate injector bound to each dialog instance it receives.
 */
package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.ui.HowToMeasureBabyDialog;

import dagger.android.AndroidInjector;

public interface UtilitiesModule_ContributeHowToMeasureBabyDialog$utilities_android_release$HowToMeasureBabyDialogSubcomponent extends AndroidInjector<HowToMeasureBabyDialog> {
  interface Factory extends AndroidInjector.Factory<HowToMeasureBabyDialog> {}
}
