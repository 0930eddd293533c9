/*
 * Injector for CoachFeedbackFragment; the nested Factory builds an AndroidInjector from the
 * fragment instance so Dagger can populate its injected members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.masterclasses.feedback.CoachFeedbackFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCoachFeedbackFragment$catalog_release$CoachFeedbackFragmentSubcomponent extends AndroidInjector<CoachFeedbackFragment> {
  interface Factory extends AndroidInjector.Factory<CoachFeedbackFragment> {}
}
