/*
 * Declares one method that receives a PlayerFragment for injecting it.
 */
package com.cyvafen.videoplayer;

public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}
