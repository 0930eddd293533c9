/*
 * Supplies a dialog that describes one activity, found by milestone id, skill id and position.
 */
package com.cyvafen.navigation;

import androidx.fragment.app.DialogFragment;

public interface IDapNavigationProvider {
    DialogFragment provideActivityDescriptionDialogFragment(int milestoneId, int skillId, int activityPosition);
}
