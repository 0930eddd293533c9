/*
 * Declares the Dagger subcomponent whose nested Factory builds the injector that fills in a
 * HealthInterestsActivity.
 */
package com.cyvafen.healthinterests;

import dagger.android.AndroidInjector;

public interface HealthInterestsModule_ContributeHealthInterestsActivity$HealthInterestsActivitySubcomponent extends
    AndroidInjector<HealthInterestsActivity> {

  interface Factory extends AndroidInjector.Factory<HealthInterestsActivity> {}
}
