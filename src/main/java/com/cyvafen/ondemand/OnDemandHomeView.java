/*
 * Contract for the on-demand home screen, which exposes only its root view.
 */
package com.cyvafen.ondemand;

import android.view.View;

public interface OnDemandHomeView {

    View getViewRoot();
}
