/*
 * Contract for a view that draws a PremiumProcessState and exposes its root view.
 */
package com.cyvafen.premiumprocess.ui;

import android.view.View;

import com.cyvafen.premiumprocess.state.PremiumProcessState;

public interface BaseExperiencePPView {
  void renderState(PremiumProcessState state);

  View getViewRoot();
}
