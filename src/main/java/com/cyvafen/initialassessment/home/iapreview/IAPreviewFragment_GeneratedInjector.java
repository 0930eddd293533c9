/*
 * Declares one method that fills an IAPreviewFragment's dependencies.
 */
package com.cyvafen.initialassessment.home.iapreview;

public interface IAPreviewFragment_GeneratedInjector {
  void injectIAPreviewFragment(IAPreviewFragment iAPreviewFragment);
}
