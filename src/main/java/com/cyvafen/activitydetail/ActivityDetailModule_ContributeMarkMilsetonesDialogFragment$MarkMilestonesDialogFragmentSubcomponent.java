/*
 * Declares the Dagger Android injector for MarkMilestonesDialogFragment; its nested Factory
 * creates that injector from the fragment instance it is given.
 */
package com.cyvafen.activitydetail;

import com.cyvafen.activitydetail.milestones.MarkMilestonesDialogFragment;

import dagger.android.AndroidInjector;

public interface ActivityDetailModule_ContributeMarkMilsetonesDialogFragment$MarkMilestonesDialogFragmentSubcomponent extends AndroidInjector<MarkMilestonesDialogFragment> {
    interface Factory extends AndroidInjector.Factory<MarkMilestonesDialogFragment> {
    }
}
