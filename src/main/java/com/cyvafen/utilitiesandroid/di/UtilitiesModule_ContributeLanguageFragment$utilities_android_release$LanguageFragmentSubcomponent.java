/*
 * Declares how LanguageFragment instances receive their dependencies: the nested Factory takes one
 * fragment and returns an injector that fills in its members.
 */
package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.language.LanguageFragment;

import dagger.android.AndroidInjector;

public interface UtilitiesModule_ContributeLanguageFragment$utilities_android_release$LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
  interface Factory extends AndroidInjector.Factory<LanguageFragment> {}
}
