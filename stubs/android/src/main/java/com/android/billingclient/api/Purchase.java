// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from its JSON (the store's own form). */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    @Nullable public String getOrderId() { return json.has("orderId") ? json.optString("orderId") : null; }
    @NonNull public String getPackageName() { return json.optString("packageName"); }
    @NonNull public String getSku() { return getSkus().isEmpty() ? "" : getSkus().get(0); }

    @NonNull
    public List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        else if (json.has("productId")) skus.add(json.optString("productId"));
        return skus;
    }

    @NonNull public List<String> getProducts() { return getSkus(); }
    public long getPurchaseTime() { return json.optLong("purchaseTime"); }
    @NonNull public String getPurchaseToken() { return json.optString("token", json.optString("purchaseToken")); }

    /** PURCHASED (1) or PENDING (2); the JSON's purchaseState 4 means pending, as in the store. */
    public int getPurchaseState() { return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED; }

    @NonNull public String getDeveloperPayload() { return json.optString("developerPayload"); }
    public boolean isAcknowledged() { return json.optBoolean("acknowledged", true); }
    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }
    public int getQuantity() { return json.optInt("quantity", 1); }
    @NonNull public String getOriginalJson() { return originalJson; }
    @NonNull public String getSignature() { return signature; }

    @Override public boolean equals(Object o) { return o instanceof Purchase && originalJson.equals(((Purchase) o).originalJson) && signature.equals(((Purchase) o).signature); }
    @Override public int hashCode() { return originalJson.hashCode(); }
    @NonNull @Override public String toString() { return "Purchase. Json: " + originalJson; }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
