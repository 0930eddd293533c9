/*
 * Screen contract that only exposes the root View of its layout.
 */
package com.cyvafen.menu.selectinvitetype;

import android.view.View;

public interface SelectOnboardingTypeView {
    View getViewRoot();
}
