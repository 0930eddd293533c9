// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public PurchaseHistoryRecord(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    @NonNull public String getSku() { return getSkus().isEmpty() ? "" : getSkus().get(0); }

    @NonNull
    public List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        else if (json.has("productId")) skus.add(json.optString("productId"));
        return skus;
    }

    public long getPurchaseTime() { return json.optLong("purchaseTime"); }
    @NonNull public String getPurchaseToken() { return json.optString("token", json.optString("purchaseToken")); }
    @NonNull public String getDeveloperPayload() { return json.optString("developerPayload"); }
    public int getQuantity() { return json.optInt("quantity", 1); }
    @NonNull public String getOriginalJson() { return originalJson; }
    @NonNull public String getSignature() { return signature; }
    @NonNull @Override public String toString() { return "PurchaseHistoryRecord. Json: " + originalJson; }
}
