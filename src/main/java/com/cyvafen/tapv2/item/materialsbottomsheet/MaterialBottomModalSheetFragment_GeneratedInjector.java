/*
 * Contract with one void method that accepts a MaterialBottomModalSheetFragment for injection.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet;

public interface MaterialBottomModalSheetFragment_GeneratedInjector {
  void injectMaterialBottomModalSheetFragment(MaterialBottomModalSheetFragment materialBottomModalSheetFragment);
}
