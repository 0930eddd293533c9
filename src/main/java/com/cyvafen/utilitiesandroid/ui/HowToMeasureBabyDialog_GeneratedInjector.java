/*
 * Declares a single method that takes a HowToMeasureBabyDialog to inject.
 */
package com.cyvafen.utilitiesandroid.ui;

public interface HowToMeasureBabyDialog_GeneratedInjector {
  void injectHowToMeasureBabyDialog(HowToMeasureBabyDialog howToMeasureBabyDialog);
}
