package com.cyvafen.appkinedu;

// Injects CyvafenApp members.
public interface CyvafenApp_GeneratedInjector {
  /**
   * The application component implements this to fill CyvafenApp's injected fields.
   */
  void injectCyvafenApp(CyvafenApp cyvafenApp);
}
