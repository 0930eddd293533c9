/*
 * Declares the injector Dagger uses to fill a CatalogSubjectCollectionWithSegmentControlFragment's
 * injected members; its nested Factory takes the fragment instance and returns an AndroidInjector
 * for it.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.CatalogSubjectCollectionWithSegmentControlFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeActivitiesWithSegmentFragment$catalog_release$CatalogSubjectCollectionWithSegmentControlFragmentSubcomponent extends AndroidInjector<CatalogSubjectCollectionWithSegmentControlFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogSubjectCollectionWithSegmentControlFragment> {}
}
