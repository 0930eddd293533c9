/*
 * Contract for a paywall view that exposes its root view and renders a PaywallState.
 */
package com.cyvafen.paywall.kineduexperience;

import android.view.View;

import com.cyvafen.paywall.kineduexperience.state.PaywallState;

public interface ExperiencePaywallView {
    View getViewRoot();

    void renderState(PaywallState state);
}
