/*
 * Declares the single method that receives a MasterClassDetailFragment for injection.
 */
package com.cyvafen.catalog.v2.masterclasses.detail;

public interface MasterClassDetailFragment_GeneratedInjector {
  void injectMasterClassDetailFragment(MasterClassDetailFragment masterClassDetailFragment);
}
