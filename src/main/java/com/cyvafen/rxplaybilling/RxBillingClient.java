/*
 * Describes a reactive wrapper around the Play Billing BillingClient. Connection results and
 * purchase updates arrive as Observable streams, while each query, purchase, replacement and
 * consumption is a Single that emits one response object. In-app items and subscriptions each get
 * their own set of queries for SKU details, current purchases and purchase history.
 */
package com.cyvafen.rxplaybilling;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.cyvafen.model.billing.PurchaseDetail;
import com.cyvafen.rxplaybilling.model.ConnectionResult;
import com.cyvafen.rxplaybilling.model.ConsumptionResponse;
import com.cyvafen.rxplaybilling.model.PurchaseResponse;
import com.cyvafen.rxplaybilling.model.PurchasesUpdatedResponse;
import com.cyvafen.rxplaybilling.model.QueryPurchasesHistoryResponse;
import com.cyvafen.rxplaybilling.model.QueryPurchasesResponse;
import com.cyvafen.rxplaybilling.model.SkuDetailsResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.Pair;

public interface RxBillingClient {
  /**
   * Gives access to the wrapped BillingClient for calls this interface does not expose.
   */
  public BillingClient client();

  /**
   * An Observable rather than a Single, so a subscriber can receive more than one
   * ConnectionResult.
   */
  public Observable<ConnectionResult> connect();

  public void endConnection();

  public Observable<PurchasesUpdatedResponse> purchasesUpdates();

  public boolean isReady();

  public void consumePurchases();

  public Single<SkuDetailsResponse> queryInAppSkuDetails(List<String> skuList);

  public Single<QueryPurchasesResponse> queryInAppPurchases();

  public Single<QueryPurchasesHistoryResponse> queryInAppPurchaseHistory();

  public Single<SkuDetailsResponse> querySubscriptionsSkuDetails(List<String> skuList);

  public Single<QueryPurchasesResponse> querySubscriptionPurchases();

  public Single<QueryPurchasesHistoryResponse> querySubscriptionPurchaseHistory();

  /**
   * Returns the app's PurchaseDetail list and the library's Purchase list together in one Pair.
   */
  public Single<Pair<List<PurchaseDetail>, List<Purchase>>> getQueryPurchases();

  public Single<PurchaseResponse> purchaseItem(SkuDetails skuId, Activity activity);

  public Single<PurchaseResponse> purchaseSubscription(SkuDetails sku, Activity activity);

  /**
   * Takes SKU strings, unlike the other purchase methods, which take SkuDetails.
   */
  public Single<PurchaseResponse> replaceSubscription(String oldSku, String newSku,
      Activity activity);

  public Single<ConsumptionResponse> consumeItem(ConsumeParams consumeParams);
}
