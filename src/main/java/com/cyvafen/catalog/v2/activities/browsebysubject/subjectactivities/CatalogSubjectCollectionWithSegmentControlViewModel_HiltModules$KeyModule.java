/*
 * Supplies a constant true from a static method that takes no arguments.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities;

public final class CatalogSubjectCollectionWithSegmentControlViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
