/*
 * Declares a dagger.android injector for IntroSlideshowFragment, with a nested Factory that builds
 * one for a given fragment instance.
 */
package com.cyvafen.intro.di;

import com.cyvafen.intro.IntroSlideshowFragment;

import dagger.android.AndroidInjector;

public interface IntroModule_ContributeIntroSlideshowFragment$intro_release$IntroSlideshowFragmentSubcomponent extends AndroidInjector<IntroSlideshowFragment> {
  interface Factory extends AndroidInjector.Factory<IntroSlideshowFragment> {
  }
}
