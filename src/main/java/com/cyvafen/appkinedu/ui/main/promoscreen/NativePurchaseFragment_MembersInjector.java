/*
 * Static setters that each copy one supplied object into the matching field of a
 * NativePurchaseFragment. No argument is checked, so a null is stored as given, and callers choose
 * the call order.
 */
package com.cyvafen.appkinedu.ui.main.promoscreen;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;

/**
 * The fields written here cannot be private, because this class assigns them directly from the
 * same package.
 */
public final class NativePurchaseFragment_MembersInjector {
  public static void injectBillingRepository(NativePurchaseFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectNavigator(NativePurchaseFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserPrefsV2(NativePurchaseFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
