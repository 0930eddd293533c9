/*
 * Dagger Android injector for NpsFeedbackFragment; its nested Factory creates one injector per
 * fragment instance, and that injector fills the fragment's members.
 */
package com.cyvafen.nps.di;

import com.cyvafen.nps.npsfeedback.NpsFeedbackFragment;

import dagger.android.AndroidInjector;

public interface NpsModule_ContributeNpsFeedbackFragment$NpsFeedbackFragmentSubcomponent extends AndroidInjector<NpsFeedbackFragment> {
  interface Factory extends AndroidInjector.Factory<NpsFeedbackFragment> {}
}
