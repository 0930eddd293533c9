/*
 * Declares one method that takes a CatalogSkillCollectionFragment to fill in.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities;

public interface CatalogSkillCollectionFragment_GeneratedInjector {
    void injectCatalogSkillCollectionFragment(CatalogSkillCollectionFragment fragment);
}
