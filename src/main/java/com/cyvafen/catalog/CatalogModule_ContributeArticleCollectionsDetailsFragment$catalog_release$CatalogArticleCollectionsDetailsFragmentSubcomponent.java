/*
 * Lets Dagger inject members into a CatalogArticleCollectionsDetailsFragment; the nested Factory
 * receives that fragment instance and creates the AndroidInjector used to inject it.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails.CatalogArticleCollectionsDetailsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeArticleCollectionsDetailsFragment$catalog_release$CatalogArticleCollectionsDetailsFragmentSubcomponent extends AndroidInjector<CatalogArticleCollectionsDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogArticleCollectionsDetailsFragment> {}
}
