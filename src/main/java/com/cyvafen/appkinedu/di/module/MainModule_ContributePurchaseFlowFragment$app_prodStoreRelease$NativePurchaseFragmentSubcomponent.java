/*
 * Declares the Dagger Android injector for NativePurchaseFragment, the type that the purchase-flow
 * contribution binds; its Factory creates one injector per fragment instance.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.ui.main.promoscreen.NativePurchaseFragment;

import dagger.android.AndroidInjector;

public interface MainModule_ContributePurchaseFlowFragment$app_prodStoreRelease$NativePurchaseFragmentSubcomponent extends AndroidInjector<NativePurchaseFragment> {
  interface Factory extends AndroidInjector.Factory<NativePurchaseFragment> {
  }
}
