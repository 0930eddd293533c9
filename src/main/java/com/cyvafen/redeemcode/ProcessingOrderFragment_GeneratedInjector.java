/*
 * Declares a single method that takes a ProcessingOrderFragment, for an injector to implement.
 */
package com.cyvafen.redeemcode;

public interface ProcessingOrderFragment_GeneratedInjector {
  void injectProcessingOrderFragment(ProcessingOrderFragment processingOrderFragment);
}
