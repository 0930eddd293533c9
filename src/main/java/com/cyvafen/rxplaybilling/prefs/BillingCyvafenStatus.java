/*
 * Groups five distinct int status codes, 0 through 4; the private constructor makes INSTANCE the
 * only object, and it holds no state.
 */
package com.cyvafen.rxplaybilling.prefs;

public final class BillingCyvafenStatus {
  public static final BillingCyvafenStatus INSTANCE = new BillingCyvafenStatus();

  public static final int BILLING_CLEAR = 0;

  public static final int START_BILLING_GOOGLE = 1;

  public static final int BILLING_GOOGLE_SUCCESS = 2;

  public static final int SEND_BACK_NOTIFICATION = 3;

  public static final int BACK_NOTIFICATION_ERROR = 4;

  private BillingCyvafenStatus() {
  }
}
