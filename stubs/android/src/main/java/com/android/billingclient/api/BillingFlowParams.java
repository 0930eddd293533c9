// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    private final SkuDetails skuDetails;
    private final List<ProductDetailsParams> productDetailsParamsList;
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    private BillingFlowParams(Builder builder) {
        this.skuDetails = builder.skuDetails;
        this.productDetailsParamsList = builder.productDetailsParamsList;
        this.obfuscatedAccountId = builder.obfuscatedAccountId;
        this.obfuscatedProfileId = builder.obfuscatedProfileId;
    }

    @Nullable public SkuDetails getSkuDetails() { return skuDetails; }
    @NonNull public List<ProductDetailsParams> getProductDetailsParamsList() { return productDetailsParamsList; }
    @Nullable public String getObfuscatedAccountId() { return obfuscatedAccountId; }
    @Nullable public String getObfuscatedProfileId() { return obfuscatedProfileId; }

    /** The product ids that this flow asks to buy. */
    @NonNull
    List<String> productIds() {
        List<String> ids = new ArrayList<>();
        if (skuDetails != null) ids.add(skuDetails.getSku());
        for (ProductDetailsParams params : productDetailsParamsList) ids.add(params.productDetails.getProductId());
        return ids;
    }

    @NonNull public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private SkuDetails skuDetails;
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;

        @NonNull public Builder setSkuDetails(@NonNull SkuDetails skuDetails) { this.skuDetails = skuDetails; return this; }
        @NonNull public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> list) { this.productDetailsParamsList = new ArrayList<>(list); return this; }
        @NonNull public Builder setObfuscatedAccountId(@NonNull String id) { this.obfuscatedAccountId = id; return this; }
        @NonNull public Builder setObfuscatedProfileId(@NonNull String id) { this.obfuscatedProfileId = id; return this; }
        /**
         * The parameters are dropped, so a flow built here carries no replacement of an existing
         * subscription, unlike the library, which passes them on to the purchase.
         */
        @NonNull public Builder setSubscriptionUpdateParams(@NonNull SubscriptionUpdateParams params) { return this; }

        @NonNull
        public BillingFlowParams build() {
            if (skuDetails == null && productDetailsParamsList.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        @NonNull public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            @NonNull public Builder setProductDetails(@NonNull ProductDetails productDetails) { this.productDetails = productDetails; return this; }
            @NonNull public Builder setOfferToken(@NonNull String offerToken) { this.offerToken = offerToken; return this; }

            @NonNull
            public ProductDetailsParams build() {
                // Only the product is checked, while the library also throws when a subscription's
                // product is given without an offer token.
                if (productDetails == null) throw new IllegalArgumentException("ProductDetails is required");
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        private SubscriptionUpdateParams() {}

        @NonNull public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            @NonNull public Builder setOldPurchaseToken(@NonNull String purchaseToken) { return this; }
            @NonNull public Builder setSubscriptionReplacementMode(int mode) { return this; }
            @NonNull public SubscriptionUpdateParams build() { return new SubscriptionUpdateParams(); }
        }
    }
}
