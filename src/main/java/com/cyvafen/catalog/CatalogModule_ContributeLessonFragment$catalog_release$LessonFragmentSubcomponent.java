/*
 * Lets Dagger inject a LessonFragment's members; the nested Factory creates the AndroidInjector
 * from the fragment instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.masterclasses.detail.lesson.LessonFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeLessonFragment$catalog_release$LessonFragmentSubcomponent extends AndroidInjector<LessonFragment> {
  interface Factory extends AndroidInjector.Factory<LessonFragment> {}
}
