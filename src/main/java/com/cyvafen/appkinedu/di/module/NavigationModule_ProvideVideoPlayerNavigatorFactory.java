/*
 * Wraps NavigationModule.provideVideoPlayerNavigator as a Provider of IVideoPlayerNavigator. Each
 * get() pulls a VideoPlayerNavigator from the injected provider and passes it, with the module, to
 * the static helper. That helper can also be called without a factory.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.navigation.IVideoPlayerNavigator;
import com.cyvafen.videoplayer.VideoPlayerNavigator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideVideoPlayerNavigatorFactory implements Provider<IVideoPlayerNavigator> {
  private final NavigationModule module;

  private final Provider<VideoPlayerNavigator> videoPlayerNavigatorProvider;

  public NavigationModule_ProvideVideoPlayerNavigatorFactory(NavigationModule module,
      Provider<VideoPlayerNavigator> videoPlayerNavigatorProvider) {
    this.module = module;
    this.videoPlayerNavigatorProvider = videoPlayerNavigatorProvider;
  }

  @Override
  public IVideoPlayerNavigator get() {
    return provideVideoPlayerNavigator(module, videoPlayerNavigatorProvider.get());
  }

  public static IVideoPlayerNavigator provideVideoPlayerNavigator(NavigationModule instance,
      VideoPlayerNavigator videoPlayerNavigator) {
    // checkNotNullFromProvides raises an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerNavigator(videoPlayerNavigator));
  }
}
