/*
 * Declares the single method that receives a CatalogHomeFragment for injection.
 */
package com.cyvafen.catalog.v2.home;

public interface CatalogHomeFragment_GeneratedInjector {
  void injectCatalogHomeFragment(CatalogHomeFragment catalogHomeFragment);
}
