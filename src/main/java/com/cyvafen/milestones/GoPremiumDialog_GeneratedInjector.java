/*
 * Declares one method that accepts a GoPremiumDialog instance, and nothing else.
 */
package com.cyvafen.milestones;

public interface GoPremiumDialog_GeneratedInjector {
  void injectGoPremiumDialog(GoPremiumDialog goPremiumDialog);
}
