// Stand-in for Google Play Billing (com.android.billingclient), whose library is left out by choice:
// billing answers "unpaid" here. There is no store: nothing is sold, no purchases exist, and only
// a test's own call to StandInBillingStore may add a product or a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's store: empty unless a test adds to it. Nothing in the app writes here, so the
 * app always sees an unpaid user with nothing for sale.
 */
public final class StandInBillingStore {
    private static final List<SkuDetails> skuDetails = new ArrayList<>();
    private static final List<ProductDetails> productDetails = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> readyClients = new ArrayList<>();

    private StandInBillingStore() {}

    /** For tests: list a product (in the old SkuDetails form) in the store. */
    public static synchronized void addSkuDetails(@NonNull SkuDetails details) { skuDetails.add(details); }

    /** For tests: list a product (in the ProductDetails form) in the store. */
    public static synchronized void addProductDetails(@NonNull ProductDetails details) { productDetails.add(details); }

    /** For tests: record a purchase and tell every connected client's listener about it. */
    public static void addPurchase(@NonNull Purchase purchase) {
        List<BillingClient> clients;
        synchronized (StandInBillingStore.class) {
            purchases.add(purchase);
            clients = new ArrayList<>(readyClients);
        }
        for (BillingClient client : clients) client.deliverPurchases(Collections.singletonList(purchase));
    }

    /** For tests: empty the store. */
    public static synchronized void reset() {
        skuDetails.clear();
        productDetails.clear();
        purchases.clear();
    }

    static synchronized List<SkuDetails> skuDetails(List<String> ids, String type) {
        List<SkuDetails> result = new ArrayList<>();
        for (SkuDetails details : skuDetails) if (ids.contains(details.getSku()) && details.getType().equals(type)) result.add(details);
        return result;
    }

    static synchronized List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> products) {
        List<ProductDetails> result = new ArrayList<>();
        for (ProductDetails details : productDetails) {
            for (QueryProductDetailsParams.Product product : products) {
                if (product.getProductId().equals(details.getProductId()) && product.getProductType().equals(details.getProductType())) result.add(details);
            }
        }
        return result;
    }

    /** The purchases of one type: a purchase is of the type of its listed product (subs when unlisted and auto-renewing). */
    static synchronized List<Purchase> purchases(String type) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) if (typeOf(purchase).equals(type)) result.add(purchase);
        return result;
    }

    static synchronized boolean consume(String purchaseToken) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                purchases.remove(i);
                return true;
            }
        }
        return false;
    }

    static synchronized boolean owns(String purchaseToken) {
        for (Purchase purchase : purchases) if (purchase.getPurchaseToken().equals(purchaseToken)) return true;
        return false;
    }

    static synchronized boolean ownsProduct(List<String> productIds) {
        for (Purchase purchase : purchases) for (String id : purchase.getSkus()) if (productIds.contains(id)) return true;
        return false;
    }

    static synchronized boolean isListed(List<String> productIds) {
        for (String id : productIds) {
            boolean found = false;
            for (SkuDetails details : skuDetails) found |= details.getSku().equals(id);
            for (ProductDetails details : productDetails) found |= details.getProductId().equals(id);
            if (!found) return false;
        }
        return !productIds.isEmpty();
    }

    static synchronized void connected(BillingClient client, boolean ready) {
        readyClients.remove(client);
        if (ready) readyClients.add(client);
    }

    private static String typeOf(Purchase purchase) {
        for (String id : purchase.getSkus()) {
            for (SkuDetails details : skuDetails) if (details.getSku().equals(id)) return details.getType();
            for (ProductDetails details : productDetails) if (details.getProductId().equals(id)) return details.getProductType();
        }
        return purchase.isAutoRenewing() ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
    }
}
