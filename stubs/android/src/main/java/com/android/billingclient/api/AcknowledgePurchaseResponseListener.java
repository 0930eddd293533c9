// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
