/*
 * Declares one method that receives a ChoosePaywallPlanFragment to be injected.
 */
package com.cyvafen.paywall.adesign.chooseplan;

public interface ChoosePaywallPlanFragment_GeneratedInjector {
  void injectChoosePaywallPlanFragment(ChoosePaywallPlanFragment choosePaywallPlanFragment);
}
