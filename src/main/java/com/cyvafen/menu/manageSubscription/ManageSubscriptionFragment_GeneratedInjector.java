/*
 * Declares the single method through which a ManageSubscriptionFragment receives its dependencies.
 */
package com.cyvafen.menu.manageSubscription;

public interface ManageSubscriptionFragment_GeneratedInjector {
  void injectManageSubscriptionFragment(ManageSubscriptionFragment manageSubscriptionFragment);
}
