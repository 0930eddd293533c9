/*
 * Declares the Dagger Android injector for SimpleInfoCardDialogFragment, so each dialog fragment
 * is injected through its own injector, made by the nested Factory from that fragment.
 */
package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.common.SimpleInfoCardDialogFragment;

import dagger.android.AndroidInjector;

public interface UtilitiesModule_ContributeSimpleInfoCardDialogFragment$utilities_android_release$SimpleInfoCardDialogFragmentSubcomponent extends AndroidInjector<SimpleInfoCardDialogFragment> {
  interface Factory extends AndroidInjector.Factory<SimpleInfoCardDialogFragment> {}
}
