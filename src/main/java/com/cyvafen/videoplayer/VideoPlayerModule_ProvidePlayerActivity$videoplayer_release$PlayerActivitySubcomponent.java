/*
 * Dagger Android injector for PlayerActivity, with the factory interface that creates one per
 * activity instance.
 */
package com.cyvafen.videoplayer;

import dagger.android.AndroidInjector;

public interface VideoPlayerModule_ProvidePlayerActivity$videoplayer_release$PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
  interface Factory extends AndroidInjector.Factory<PlayerActivity> {
  }
}
