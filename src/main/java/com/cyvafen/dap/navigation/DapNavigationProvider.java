/*
 * Implements the navigation interface by building the activity description dialog.
 */
package com.cyvafen.dap.navigation;

import androidx.fragment.app.DialogFragment;

import com.cyvafen.dap.activity.DescriptionFragment;
import com.cyvafen.navigation.IDapNavigationProvider;

public final class DapNavigationProvider implements IDapNavigationProvider {
    @Override
    public DialogFragment provideActivityDescriptionDialogFragment(int currentDay, int dayDAP, int activityId) {
        // The argument order changes here: dayDAP goes first and currentDay second when passed to
        // newInstance.
        return DescriptionFragment.Companion.newInstance(dayDAP, currentDay, activityId);
    }
}
