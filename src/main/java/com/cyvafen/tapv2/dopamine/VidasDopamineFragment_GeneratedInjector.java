/*
 * Contract with one void method that accepts a VidasDopamineFragment for injection.
 */
package com.cyvafen.tapv2.dopamine;

public interface VidasDopamineFragment_GeneratedInjector {
  void injectVidasDopamineFragment(VidasDopamineFragment vidasDopamineFragment);
}
