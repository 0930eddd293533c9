/*
 * Hilt entry point in the fragment component. Calling injectChoosePlanFragment fills the given
 * choose-plan fragment's injected fields from that component's graph.
 */
package com.cyvafen.premiumprocess.adesign.chooseplan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChoosePlanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChoosePlanFragment_GeneratedInjector {
  void injectChoosePlanFragment(ChoosePlanFragment choosePlanFragment);
}
