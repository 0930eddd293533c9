/*
 * Declares one method that takes a CatalogBrowseBySubjectsFragment to fill in.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject;

public interface CatalogBrowseBySubjectsFragment_GeneratedInjector {
    void injectCatalogBrowseBySubjectsFragment(CatalogBrowseBySubjectsFragment fragment);
}
