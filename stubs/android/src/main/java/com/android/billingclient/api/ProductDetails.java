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

/** A product's store listing (billing 5+ form), read from its JSON. */
public final class ProductDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * This stub only checks that the string parses as JSON, so a missing productId or type reaches
     * the getters as an empty string, whereas the library's constructor throws
     * IllegalArgumentException when the product id or type is empty.
     */
    public ProductDetails(@NonNull String jsonProductDetails) throws JSONException {
        this.originalJson = jsonProductDetails;
        this.json = new JSONObject(jsonProductDetails);
    }

    @NonNull public String getProductId() { return json.optString("productId"); }
    @NonNull public String getProductType() { return json.optString("type"); }
    @NonNull public String getTitle() { return json.optString("title"); }
    @NonNull public String getName() { return json.optString("name"); }
    @NonNull public String getDescription() { return json.optString("description"); }

    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimePurchaseOfferDetails(offer);
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) return null;
        List<SubscriptionOfferDetails> result = new ArrayList<>();
        for (int i = 0; i < offers.length(); i++) result.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
        return result;
    }

    @Override public boolean equals(Object o) { return o instanceof ProductDetails && originalJson.equals(((ProductDetails) o).originalJson); }
    @Override public int hashCode() { return originalJson.hashCode(); }
    @NonNull @Override public String toString() { return "ProductDetails{jsonString='" + originalJson + "'}"; }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;
        OneTimePurchaseOfferDetails(JSONObject json) { this.json = json; }
        @NonNull public String getFormattedPrice() { return json.optString("formattedPrice"); }
        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }
        @NonNull public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;
        SubscriptionOfferDetails(JSONObject json) { this.json = json; }
        @NonNull public String getBasePlanId() { return json.optString("basePlanId"); }
        @Nullable public String getOfferId() { return json.has("offerId") ? json.optString("offerId") : null; }
        @NonNull public String getOfferToken() { return json.optString("offerIdToken"); }

        @NonNull
        public List<String> getOfferTags() {
            List<String> tags = new ArrayList<>();
            JSONArray array = json.optJSONArray("offerTags");
            if (array != null) for (int i = 0; i < array.length(); i++) tags.add(array.optString(i));
            return tags;
        }

        @NonNull
        public PricingPhases getPricingPhases() {
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray array = json.optJSONArray("pricingPhases");
            if (array != null) for (int i = 0; i < array.length(); i++) phases.add(new PricingPhase(array.optJSONObject(i)));
            return new PricingPhases(phases);
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;
        PricingPhases(List<PricingPhase> list) { this.list = list; }
        @NonNull public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final JSONObject json;
        PricingPhase(JSONObject json) { this.json = json; }
        @NonNull public String getFormattedPrice() { return json.optString("formattedPrice"); }
        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }
        @NonNull public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }
        @NonNull public String getBillingPeriod() { return json.optString("billingPeriod"); }
        public int getBillingCycleCount() { return json.optInt("billingCycleCount"); }
        public int getRecurrenceMode() { return json.optInt("recurrenceMode"); }
    }
}
