/*
 * Declares one method that receives a VideoFragment for injecting it.
 */
package com.cyvafen.utilitiesandroid.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
