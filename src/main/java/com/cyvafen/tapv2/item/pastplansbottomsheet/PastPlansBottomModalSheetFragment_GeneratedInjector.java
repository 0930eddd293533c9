/*
 * Contract with one void method that accepts a PastPlansBottomModalSheetFragment for injection.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet;

public interface PastPlansBottomModalSheetFragment_GeneratedInjector {
  void injectPastPlansBottomModalSheetFragment(PastPlansBottomModalSheetFragment pastPlansBottomModalSheetFragment);
}
