/*
 * Hilt entry point installed in the fragment component. The component implements this interface,
 * and calling injectDetailExperiencePPFragment fills the given fragment's injected members from
 * the fragment-scoped graph.
 */
package com.cyvafen.premiumprocess.adesign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailExperiencePPFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailExperiencePPFragment_GeneratedInjector {
  void injectDetailExperiencePPFragment(DetailExperiencePPFragment detailExperiencePPFragment);
}
