/*
 * Dagger Android injector contract for MakeTheMostOutOfYourPlanFragment; its nested Factory takes
 * the fragment instance and returns the injector that fills that fragment's fields.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.vidasexperience.MakeTheMostOutOfYourPlanFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeMakeTheMostOutOfYourPlanFragment$MakeTheMostOutOfYourPlanFragmentSubcomponent extends AndroidInjector<MakeTheMostOutOfYourPlanFragment> {
  interface Factory extends AndroidInjector.Factory<MakeTheMostOutOfYourPlanFragment> {}
}
