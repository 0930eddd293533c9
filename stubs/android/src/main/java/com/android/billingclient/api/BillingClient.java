// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once; queries answer from StandInBillingStore (its own few products; a purchase only
 * where a test adds one); a purchase flow has no payment screen to show, so it answers
 * ITEM_ALREADY_OWNED for an owned product, ITEM_UNAVAILABLE for one not listed, and
 * BILLING_UNAVAILABLE otherwise: nothing is ever bought here. Listeners are called on the main
 * thread, as the library does.
 */
public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        // The context is ignored here, while the library's client uses it to reach the Play Store
        // service.
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(@NonNull BillingClientStateListener stateListener) {
        // Setup here always finishes with OK and onBillingServiceDisconnected is never called,
        // whereas the library connects to the Play Store service and can report a failure or a
        // lost connection.
        ready = true;
        StandInBillingStore.connected(this, true);
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
        StandInBillingStore.connected(this, false);
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        List<String> ids = params.productIds();
        BillingResult answer;
        if (StandInBillingStore.ownsProduct(ids)) answer = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned");
        else if (!StandInBillingStore.isListed(ids)) answer = result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase");
        else answer = result(BillingResponseCode.BILLING_UNAVAILABLE, "No payment method on this device");
        post(() -> { if (listener != null) listener.onPurchasesUpdated(answer, null); });
        return answer;
    }

    public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener responseListener) {
        if (!ready) { post(() -> responseListener.onSkuDetailsResponse(disconnected(), null)); return; }
        List<SkuDetails> details = StandInBillingStore.skuDetails(params.getSkusList(), params.getSkuType());
        post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params, @NonNull ProductDetailsResponseListener responseListener) {
        if (!ready) { post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>())); return; }
        List<ProductDetails> details = StandInBillingStore.productDetails(params.getProductList());
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(@NonNull String skuType, @NonNull PurchasesResponseListener responseListener) {
        if (!ready) { post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>())); return; }
        List<Purchase> purchases = StandInBillingStore.purchases(skuType);
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.getProductType(), responseListener);
    }

    public void queryPurchaseHistoryAsync(@NonNull String skuType, @NonNull PurchaseHistoryResponseListener responseListener) {
        if (!ready) { post(() -> responseListener.onPurchaseHistoryResponse(disconnected(), null)); return; }
        // History here is built only from the purchases the store still holds, so a consumed
        // purchase drops out, while the library's history also keeps consumed and expired
        // purchases.
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : StandInBillingStore.purchases(skuType)) {
            try {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (org.json.JSONException ignored) {
                // a purchase was read from this same JSON, so it parses
            }
        }
        post(() -> responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener responseListener) {
        if (!ready) { post(() -> responseListener.onConsumeResponse(disconnected(), params.getPurchaseToken())); return; }
        boolean consumed = StandInBillingStore.consume(params.getPurchaseToken());
        BillingResult answer = consumed ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user");
        post(() -> responseListener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params, @NonNull AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) { post(() -> responseListener.onAcknowledgePurchaseResponse(disconnected())); return; }
        boolean owned = StandInBillingStore.owns(params.getPurchaseToken());
        BillingResult answer = owned ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user");
        post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    void deliverPurchases(@NonNull List<Purchase> purchases) {
        post(() -> { if (listener != null) listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases); });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        @NonNull public Builder setListener(@NonNull PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        /**
         * Does nothing, and build() does not require it, unlike the library, whose build() throws
         * when pending purchases were not enabled.
         */
        @NonNull public Builder enablePendingPurchases() { return this; }

        @NonNull
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
