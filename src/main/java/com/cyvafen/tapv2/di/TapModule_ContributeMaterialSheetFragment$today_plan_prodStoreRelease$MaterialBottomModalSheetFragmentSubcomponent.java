/*
 * Declares the injector that fills a MaterialBottomModalSheetFragment's dependencies, together
 * with the factory interface that creates such an injector for each fragment instance it is given.
 */
package com.cyvafen.tapv2.di;

import com.cyvafen.tapv2.item.materialsbottomsheet.MaterialBottomModalSheetFragment;

import dagger.android.AndroidInjector;

public interface TapModule_ContributeMaterialSheetFragment$today_plan_prodStoreRelease$MaterialBottomModalSheetFragmentSubcomponent extends AndroidInjector<MaterialBottomModalSheetFragment> {
  interface Factory extends AndroidInjector.Factory<MaterialBottomModalSheetFragment> {
  }
}
