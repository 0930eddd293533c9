// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import org.json.JSONException;
import org.json.JSONObject;

/** A product's store listing, read from its JSON (the store's own form). */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    @NonNull public String getSku() { return json.optString("productId"); }
    @NonNull public String getType() { return json.optString("type"); }
    @NonNull public String getPrice() { return json.optString("price"); }
    public long getPriceAmountMicros() { return json.optLong("price_amount_micros"); }
    @NonNull public String getPriceCurrencyCode() { return json.optString("price_currency_code"); }
    @NonNull public String getOriginalPrice() { return json.optString("original_price", getPrice()); }
    public long getOriginalPriceAmountMicros() { return json.optLong("original_price_micros", getPriceAmountMicros()); }
    @NonNull public String getTitle() { return json.optString("title"); }
    @NonNull public String getDescription() { return json.optString("description"); }
    @NonNull public String getSubscriptionPeriod() { return json.optString("subscriptionPeriod"); }
    @NonNull public String getFreeTrialPeriod() { return json.optString("freeTrialPeriod"); }
    @NonNull public String getIntroductoryPrice() { return json.optString("introductoryPrice"); }
    public long getIntroductoryPriceAmountMicros() { return json.optLong("introductoryPriceAmountMicros"); }
    @NonNull public String getIntroductoryPricePeriod() { return json.optString("introductoryPricePeriod"); }
    public int getIntroductoryPriceCycles() { return json.optInt("introductoryPriceCycles"); }
    @NonNull public String getOriginalJson() { return originalJson; }

    @Override public boolean equals(Object o) { return o instanceof SkuDetails && originalJson.equals(((SkuDetails) o).originalJson); }
    @Override public int hashCode() { return originalJson.hashCode(); }
    @NonNull @Override public String toString() { return "SkuDetails: " + originalJson; }
}
