/*
 * Declares a single void hook that receives a ProcessingOrderFragment instance.
 */
package com.cyvafen.utilitiesandroid.common;

public interface ProcessingOrderFragment_GeneratedInjector {
  void injectProcessingOrderFragment(ProcessingOrderFragment processingOrderFragment);
}
