// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() { return responseCode; }

    @NonNull
    public String getDebugMessage() { return debugMessage; }

    @NonNull
    public static Builder newBuilder() { return new Builder(); }

    @NonNull
    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        @NonNull public Builder setResponseCode(int responseCode) { this.responseCode = responseCode; return this; }

        @NonNull public Builder setDebugMessage(@NonNull String debugMessage) { this.debugMessage = debugMessage; return this; }

        @NonNull public BillingResult build() { return new BillingResult(responseCode, debugMessage); }
    }
}
