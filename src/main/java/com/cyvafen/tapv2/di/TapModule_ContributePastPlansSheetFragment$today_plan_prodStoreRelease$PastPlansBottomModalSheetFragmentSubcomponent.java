/*
 * Declares the injector that fills a PastPlansBottomModalSheetFragment's dependencies, together
 * with the factory interface that creates such an injector for each fragment instance it is given.
 */
package com.cyvafen.tapv2.di;

import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomModalSheetFragment;

import dagger.android.AndroidInjector;

public interface TapModule_ContributePastPlansSheetFragment$today_plan_prodStoreRelease$PastPlansBottomModalSheetFragmentSubcomponent extends AndroidInjector<PastPlansBottomModalSheetFragment> {
  interface Factory extends AndroidInjector.Factory<PastPlansBottomModalSheetFragment> {
  }
}
