/*
 * Declares one method that takes a CatalogSubjectCollectionWithSegmentControlFragment so its
 * fields can be filled in.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities;

public interface CatalogSubjectCollectionWithSegmentControlFragment_GeneratedInjector {
    void injectCatalogSubjectCollectionWithSegmentControlFragment(CatalogSubjectCollectionWithSegmentControlFragment fragment);
}
