/*
 * Contract for the detail view: render a PremiumProcessState and return its root view.
 */
package com.cyvafen.premiumprocess.ui;

import android.view.View;

import com.cyvafen.premiumprocess.state.PremiumProcessState;

public interface DetailExperiencePPView {
  void renderState(PremiumProcessState state);

  View getViewRoot();
}
