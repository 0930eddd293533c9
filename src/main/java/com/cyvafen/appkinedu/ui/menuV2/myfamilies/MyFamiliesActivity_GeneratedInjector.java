/*
 * Declares a single method that receives a MyFamiliesActivity, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies;

public interface MyFamiliesActivity_GeneratedInjector {
  void injectMyFamiliesActivity(MyFamiliesActivity myFamiliesActivity);
}
