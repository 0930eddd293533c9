/*
 * Dagger Android injector for NpsReviewInPlayStoreFragment; its nested Factory takes a fragment
 * instance and builds the injector that fills that instance's members.
 */
package com.cyvafen.nps.di;

import com.cyvafen.nps.NpsReviewInPlayStoreFragment;

import dagger.android.AndroidInjector;

public interface NpsModule_ContributeNpsFullscreenFragment$NpsReviewInPlayStoreFragmentSubcomponent extends AndroidInjector<NpsReviewInPlayStoreFragment> {
  interface Factory extends AndroidInjector.Factory<NpsReviewInPlayStoreFragment> {}
}
