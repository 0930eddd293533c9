/*
 * Declares the Dagger Android injector type for SaveProgressBarFragment.
 */
package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.ui.saveprogressbar.SaveProgressBarFragment;

import dagger.android.AndroidInjector;

public interface UtilitiesModule_ContributeSaveProgressBarFragment$utilities_android_release$SaveProgressBarFragmentSubcomponent extends AndroidInjector<SaveProgressBarFragment> {
  /**
   * Factory.create takes one fragment and returns an injector used to inject that same fragment.
   */
  interface Factory extends AndroidInjector.Factory<SaveProgressBarFragment> {}
}
