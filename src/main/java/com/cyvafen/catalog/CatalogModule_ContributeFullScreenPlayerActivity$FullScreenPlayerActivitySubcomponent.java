/*
 * Lets Dagger inject members into a FullScreenPlayerActivity, an activity rather than a fragment;
 * the nested Factory creates the injector from that activity instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen.FullScreenPlayerActivity;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeFullScreenPlayerActivity$FullScreenPlayerActivitySubcomponent extends AndroidInjector<FullScreenPlayerActivity> {
  interface Factory extends AndroidInjector.Factory<FullScreenPlayerActivity> {}
}
