/*
 * Dagger Android injector for NewsletterFragment; its nested Factory builds one injector for each
 * fragment instance it is given.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.newsletter.NewsletterFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeNewsletterFragment$onboarding_release$NewsletterFragmentSubcomponent extends AndroidInjector<NewsletterFragment> {
  interface Factory extends AndroidInjector.Factory<NewsletterFragment> {}
}
