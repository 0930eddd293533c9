/*
 * Declares the Dagger Android injector for SuggestActivityDialogFragment; its nested Factory
 * creates that injector when handed the fragment instance to inject.
 */
package com.cyvafen.activitydetail;

import com.cyvafen.utilitiesandroid.ui.changeactivity.suggest.SuggestActivityDialogFragment;

import dagger.android.AndroidInjector;

public interface ActivityDetailModule_ContributeSuggestActivityDialogFragment$SuggestActivityDialogFragmentSubcomponent extends AndroidInjector<SuggestActivityDialogFragment> {
    interface Factory extends AndroidInjector.Factory<SuggestActivityDialogFragment> {
    }
}
