/*
 * Single callback through which a component fills a SlideshowDetailFragment's injected fields.
 */
package com.cyvafen.slideshows;

public interface SlideshowDetailFragment_GeneratedInjector {
  void injectSlideshowDetailFragment(SlideshowDetailFragment slideshowDetailFragment);
}
