/*
 * Hilt entry point installed in the fragment component. Calling injectPremiumProcessFragment fills
 * the given premium-process fragment's injected fields from that component.
 */
package com.cyvafen.premiumprocess.bdesign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumProcessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PremiumProcessFragment_GeneratedInjector {
  void injectPremiumProcessFragment(PremiumProcessFragment premiumProcessFragment);
}
