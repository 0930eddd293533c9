/*
 * Declares the Dagger subcomponent that injects an ActivityDetailActivity; its nested Factory
 * builds that injector.
 */
package com.cyvafen.activitydetail;

import dagger.android.AndroidInjector;

/**
 * Dagger引入Activity
 */
public interface ActivityDetailModule_ContributeActivityDetailActivity$ActivityDetailActivitySubcomponent extends AndroidInjector<ActivityDetailActivity> {
    interface Factory extends AndroidInjector.Factory<ActivityDetailActivity> {
    }
}
