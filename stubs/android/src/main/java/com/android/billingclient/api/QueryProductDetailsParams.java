// Stand-in for Google Play Billing (com.android.billingclient), kept out of the build by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) { this.productList = productList; }

    @NonNull public List<Product> getProductList() { return productList; }

    @NonNull public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> productList = new ArrayList<>();

        @NonNull public Builder setProductList(@NonNull List<Product> productList) { this.productList = new ArrayList<>(productList); return this; }
        /**
         * This stub builds with an empty product list, whereas the library's build() throws
         * IllegalArgumentException when no product has been set.
         */
        @NonNull public QueryProductDetailsParams build() { return new QueryProductDetailsParams(productList); }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        @NonNull public String getProductId() { return productId; }
        @NonNull public String getProductType() { return productType; }

        @NonNull public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;
            private String productType;

            @NonNull public Builder setProductId(@NonNull String productId) { this.productId = productId; return this; }
            @NonNull public Builder setProductType(@NonNull String productType) { this.productType = productType; return this; }

            @NonNull
            public Product build() {
                if (productId == null || productType == null) throw new IllegalArgumentException("Product id and type must be set");
                return new Product(productId, productType);
            }
        }
    }
}
