/*
 * Declares a Dagger subcomponent whose Factory builds an AndroidInjector from a
 * GraphicsInfoFragment instance to supply that fragment's injected members.
 */
package com.cyvafen.progress;

import com.cyvafen.progress.overview.GraphicsInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProgressModule_ContributeGraphicsFragment$GraphicsInfoFragmentSubcomponent extends AndroidInjector<GraphicsInfoFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<GraphicsInfoFragment> {
  }
}
