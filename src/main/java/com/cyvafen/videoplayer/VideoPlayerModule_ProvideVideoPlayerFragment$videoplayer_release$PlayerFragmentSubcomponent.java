/*
 * Dagger Android injector for PlayerFragment, with the factory interface that creates an injector
 * for each fragment instance.
 */
package com.cyvafen.videoplayer;

import dagger.android.AndroidInjector;

public interface VideoPlayerModule_ProvideVideoPlayerFragment$videoplayer_release$PlayerFragmentSubcomponent extends AndroidInjector<PlayerFragment> {
  interface Factory extends AndroidInjector.Factory<PlayerFragment> {
  }
}
