/*
 * Declares a dagger.android injector for SlideFragment, with a nested Factory producing one per
 * fragment.
 */
package com.cyvafen.intro.di;

import com.cyvafen.intro.SlideFragment;

import dagger.android.AndroidInjector;

public interface IntroModule_ContributeSlideFragment$intro_release$SlideFragmentSubcomponent extends AndroidInjector<SlideFragment> {
  interface Factory extends AndroidInjector.Factory<SlideFragment> {
  }
}
