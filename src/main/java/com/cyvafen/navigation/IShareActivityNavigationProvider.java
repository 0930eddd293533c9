/*
 * Supplies the dialog fragment that shares an activity, given its ids and label.
 */
package com.cyvafen.navigation;

import androidx.fragment.app.DialogFragment;

public interface IShareActivityNavigationProvider {
    DialogFragment provideShareActivityDialogFragment(int activityId, int areaId, String label);
}
