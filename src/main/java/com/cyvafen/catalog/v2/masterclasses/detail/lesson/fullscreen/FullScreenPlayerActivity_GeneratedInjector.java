/*
 * Declares a single method that receives a FullScreenPlayerActivity so its dependencies can be
 * filled in.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen;

public interface FullScreenPlayerActivity_GeneratedInjector {
  void injectFullScreenPlayerActivity(FullScreenPlayerActivity fullScreenPlayerActivity);
}
