/*
 * Declares one method that takes a BrowseBySkillFragment to fill in.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill;

public interface BrowseBySkillFragment_GeneratedInjector {
    void injectBrowseBySkillFragment(BrowseBySkillFragment fragment);
}
