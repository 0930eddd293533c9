/*
 * Declares the injector for VideoFragment. The nested Factory makes one per fragment instance, and
 * that injector then injects the fragment.
 */
package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.video.VideoFragment;

import dagger.android.AndroidInjector;

public interface UtilitiesModule_ContributeVideoFragment$utilities_android_release$VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {
  interface Factory extends AndroidInjector.Factory<VideoFragment> {}
}
