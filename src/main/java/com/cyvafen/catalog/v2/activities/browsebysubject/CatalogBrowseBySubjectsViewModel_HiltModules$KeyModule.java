/*
 * Supplies a constant true through a static method that takes no input.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject;

public final class CatalogBrowseBySubjectsViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
