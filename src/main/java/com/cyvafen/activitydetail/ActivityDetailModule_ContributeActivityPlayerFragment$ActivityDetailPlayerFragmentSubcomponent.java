/*
 * Declares a Dagger Android injector for ActivityDetailPlayerFragment, plus the nested factory
 * Dagger uses to create one for a given fragment instance.
 */
package com.cyvafen.activitydetail;

import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerFragment;

import dagger.android.AndroidInjector;

public interface ActivityDetailModule_ContributeActivityPlayerFragment$ActivityDetailPlayerFragmentSubcomponent extends AndroidInjector<ActivityDetailPlayerFragment> {
  interface Factory extends AndroidInjector.Factory<ActivityDetailPlayerFragment> {
  }
}
