// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) { this.purchaseToken = purchaseToken; }

    @NonNull public String getPurchaseToken() { return purchaseToken; }

    @NonNull public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String purchaseToken;

        @NonNull public Builder setPurchaseToken(@NonNull String purchaseToken) { this.purchaseToken = purchaseToken; return this; }

        @NonNull
        public AcknowledgePurchaseParams build() {
            if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
