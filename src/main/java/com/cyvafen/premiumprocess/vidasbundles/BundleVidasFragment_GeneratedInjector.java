/*
 * Declares the one method that hands a BundleVidasFragment its dependencies.
 */
package com.cyvafen.premiumprocess.vidasbundles;

public interface BundleVidasFragment_GeneratedInjector {
  void injectBundleVidasFragment(BundleVidasFragment bundleVidasFragment);
}
