/*
 * Declares the Dagger Android injector for SlideshowDetailFragment, plus the nested Factory that
 * creates one injector for each fragment instance.
 */
package com.cyvafen.slideshows.di;

import com.cyvafen.slideshows.SlideshowDetailFragment;

import dagger.android.AndroidInjector;

public interface SlideshowsModule_ContributeSlideshowDetailFragment$SlideshowDetailFragmentSubcomponent extends AndroidInjector<SlideshowDetailFragment> {
  interface Factory extends AndroidInjector.Factory<SlideshowDetailFragment> {}
}
