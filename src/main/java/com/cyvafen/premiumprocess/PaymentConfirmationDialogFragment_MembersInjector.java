/*
 * Lets an injector put a navigator into a payment confirmation dialog fragment by assigning its
 * field directly.
 */
package com.cyvafen.premiumprocess;

import com.cyvafen.navigation.INavigator;

public final class PaymentConfirmationDialogFragment_MembersInjector {
  public static void injectNavigation(PaymentConfirmationDialogFragment instance,
      INavigator navigation) {
    instance.navigation = navigation;
  }
}
