/*
 * Ties each constant to an Android string resource id for a purchase or subscription message, and
 * getMessage returns that id.
 */
package com.cyvafen.utilitiesandroid;

public enum BillingRestoreErrorResources {
    NOT_FOUND(R.string.utilities_android_pp_purchases_not_found),
    ERROR_IN_ACTIVATION(R.string.utilities_android_pp_subscription_activation_failed),
    SUBSCRIPTION_ACTIVATED(R.string.utilities_android_pp_subscription_activated),
    SUBSCRIPTION_USED_IN_ANOTHER_ACCOUNT(R.string.utilities_android_pp_purchases_used),
    SERVICE_NOT_RESPONDING(R.string.utilities_android_pp_services_disconnect);

    /**
     * Holds an id from the generated R class rather than the text itself, so callers resolve it
     * through a Context to get the string.
     */
    private final int message;

    BillingRestoreErrorResources(int message) {
        this.message = message;
    }

    public final int getMessage() {
        return message;
    }
}
