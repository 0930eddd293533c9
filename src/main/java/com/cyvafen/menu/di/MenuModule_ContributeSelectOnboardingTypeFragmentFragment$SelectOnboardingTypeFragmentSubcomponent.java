/*
 * Dagger Android injector contract for SelectOnboardingTypeFragment; the nested Factory creates an
 * injector that fills one fragment instance's injected members.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.selectinvitetype.SelectOnboardingTypeFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeSelectOnboardingTypeFragmentFragment$SelectOnboardingTypeFragmentSubcomponent extends AndroidInjector<SelectOnboardingTypeFragment> {
  interface Factory extends AndroidInjector.Factory<SelectOnboardingTypeFragment> {
  }
}
