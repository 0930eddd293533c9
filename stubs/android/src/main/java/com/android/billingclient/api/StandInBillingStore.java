// Stand-in for Google Play Billing (com.android.billingclient), whose library is left out by choice:
// billing answers "unpaid" here: the store (StandInBillingStore) lists a few products of its own, and
// no purchase exists unless a test's own call to StandInBillingStore adds one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;

/**
 * The stand-in's store: from the start it lists its own few products (PRODUCTS) and owns nothing.
 * Nothing in the app writes here, so the app always sees an unpaid user; a test may list more
 * products or add a purchase.
 */
public final class StandInBillingStore {
    /** The products listed from the start, each a subscription in USD: id, price, billing period. */
    private static final String[][] PRODUCTS = {
        {"cyvafen_learn_1_mt", "$9.99", "P1M"},     // the bundled default paywall (res/values)
        {"cyvafen_play_3_ht", "$14.99", "P3M"},     // the bundled default premium process: Basic plan
        {"cyvafen_play_12_mt", "$39.99", "P1Y"},
        {"cyvafen_learn_1_mt_a", "$7.99", "P1M"},   // its Premium plan (monthly sku from res/values)
        {"cyvafen_learn_12_mt_a", "$59.99", "P1Y"},
        {"premium_yearly", "$59.99", "P1Y"},        // the backend seed's promo code GIFTYEAR
    };
    private static final List<SkuDetails> skuDetails = new ArrayList<>();
    private static final List<ProductDetails> productDetails = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> readyClients = new ArrayList<>();

    static { reset(); }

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

    /** For tests: back to the store's own products (both forms the app queries), with no purchase. */
    public static synchronized void reset() {
        skuDetails.clear();
        productDetails.clear();
        purchases.clear();
        for (String[] p : PRODUCTS) {
            long micros = Math.round(Double.parseDouble(p[1].substring(1)) * 1_000_000);
            try {
                skuDetails.add(new SkuDetails(String.format(Locale.US, "{\"productId\":\"%s\",\"type\":\"subs\",\"price\":\"%s\","
                        + "\"price_amount_micros\":%d,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"%s\"}", p[0], p[1], micros, p[2])));
                productDetails.add(new ProductDetails(String.format(Locale.US, "{\"productId\":\"%s\",\"type\":\"subs\",\"subscriptionOfferDetails\":"
                        + "[{\"basePlanId\":\"p\",\"offerIdToken\":\"t\",\"pricingPhases\":[{\"formattedPrice\":\"%s\",\"priceAmountMicros\":%d,"
                        + "\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"%s\",\"recurrenceMode\":1}]}]}", p[0], p[1], micros, p[2])));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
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
