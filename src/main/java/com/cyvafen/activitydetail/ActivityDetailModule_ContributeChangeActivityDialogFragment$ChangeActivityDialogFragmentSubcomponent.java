/*
 * Declares the Dagger Android injector for ChangeActivityDialogFragment; its nested Factory
 * creates that injector from the fragment instance it receives.
 */
package com.cyvafen.activitydetail;

import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityDialogFragment;

import dagger.android.AndroidInjector;

public interface ActivityDetailModule_ContributeChangeActivityDialogFragment$ChangeActivityDialogFragmentSubcomponent extends AndroidInjector<ChangeActivityDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ChangeActivityDialogFragment> {
    }
}
