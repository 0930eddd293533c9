/*
 * Dagger subcomponent injecting SlideshowActivity; Dagger's Android injection creates it through
 * the nested Factory.
 */
package com.cyvafen.slideshowdetail;

import dagger.android.AndroidInjector;

public interface SlideshowDetailModule_ContributeSlideshowActivity$SlideshowActivitySubcomponent
    extends AndroidInjector<SlideshowActivity> {
  interface Factory extends AndroidInjector.Factory<SlideshowActivity> {}
}
