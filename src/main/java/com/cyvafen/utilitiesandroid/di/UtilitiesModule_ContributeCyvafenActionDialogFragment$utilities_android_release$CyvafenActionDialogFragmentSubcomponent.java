package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.common.CyvafenActionDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Each CyvafenActionDialogFragment gets its own injector, created by the nested Factory from that
 * fragment.
 */
public interface UtilitiesModule_ContributeCyvafenActionDialogFragment$utilities_android_release$CyvafenActionDialogFragmentSubcomponent extends AndroidInjector<CyvafenActionDialogFragment> {
  interface Factory extends AndroidInjector.Factory<CyvafenActionDialogFragment> {}
}
