/*
 * Declares one method that receives a PlayerActivity for injecting it.
 */
package com.cyvafen.videoplayer;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
