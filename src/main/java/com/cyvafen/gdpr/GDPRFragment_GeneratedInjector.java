/*
 * Declares the method that injects dependencies into a given GDPRFragment.
 */
package com.cyvafen.gdpr;

public interface GDPRFragment_GeneratedInjector {
  void injectGDPRFragment(GDPRFragment fragment);
}
