/*
 * Wraps the Play BillingClient in RxJava types. Purchase updates from the client's listener go
 * into a PublishSubject, so only subscribers present at that moment see them; connection results
 * go into a BehaviorSubject, so a late subscriber still gets the latest one. Each query wraps one
 * asynchronous client call in Single.create and turns the response code, mapped through
 * BillingErrorCode, into a Success or Failure value; getQueryPurchases alone signals failure as an
 * error. replaceSubscription chains a SKU query, a purchase query and the billing flow.
 */
package com.cyvafen.rxplaybilling

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.billing.BillingErrorCode
import com.cyvafen.model.billing.PurchaseDetail
import com.cyvafen.rxplaybilling.model.ConnectionResult
import com.cyvafen.rxplaybilling.model.ConsumptionResponse
import com.cyvafen.rxplaybilling.model.PurchaseResponse
import com.cyvafen.rxplaybilling.model.PurchasesUpdatedResponse
import com.cyvafen.rxplaybilling.model.QueryPurchasesHistoryResponse
import com.cyvafen.rxplaybilling.model.QueryPurchasesResponse
import com.cyvafen.rxplaybilling.model.SkuDetailsResponse
import com.cyvafen.rxplaybilling.prefs.BillingCyvafenStatus
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs
import com.android.billingclient.api.BillingClientStateListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * RxBillingClient over the Play BillingClient: each asynchronous call becomes a Single, the
 * connection state and purchase updates are streams.
 */
class DefaultRxBillingClient(
  context: Context,
  private val eventLogger: IEventLogger,
  private val billingPrefs: IBillingPrefs
) : RxBillingClient {

  /**
   * Holds nothing back: a purchase result sent before anyone subscribes is lost, so callers
   * subscribe before launching a flow.
   */
  private val purchasesUpdates = PublishSubject.create<PurchasesUpdatedResponse>()
  /**
   * Replays only the latest connection result and holds none until the first setup finishes or
   * endConnection runs.
   */
  private val connection = BehaviorSubject.create<ConnectionResult>()

  /**
   * Built once with this object; the listener below receives every purchase update the client
   * reports, including those from flows launched here.
   */
  private val billingClient: BillingClient = BillingClient.newBuilder(context)
    .setListener { result, purchases ->
      val code = BillingErrorCode.fromCode(result.responseCode)
      if (code == BillingErrorCode.OK) {
        // A null purchase list still yields Success, with an empty list.
        purchasesUpdates.onNext(PurchasesUpdatedResponse.Success(purchases.orEmpty().map(::mapPurchase)))
      } else {
        // Any other code is sent as Failure carrying only the mapped code, with no purchases.
        purchasesUpdates.onNext(PurchasesUpdatedResponse.Failure(code))
      }
    }
    .enablePendingPurchases()
    .build()

  /**
   * Calls made straight on the returned client bypass both subjects.
   */
  override fun client(): BillingClient = billingClient

  override fun connect(): Observable<ConnectionResult> {
    // When the client is already ready nothing new starts, and the caller gets the last stored
    // result from the subject.
    if (!billingClient.isReady) {
      billingClient.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
          val code = BillingErrorCode.fromCode(billingResult.responseCode)
          // OK maps to Success; every other code becomes Failure with that code.
          connection.onNext(
            if (code == BillingErrorCode.OK) ConnectionResult.Success else ConnectionResult.Failure(code)
          )
        }

        // Only Disconnected is pushed; no reconnect starts here, so a caller has to call connect
        // again.
        override fun onBillingServiceDisconnected() {
          connection.onNext(ConnectionResult.Disconnected)
        }
      })
    }
    // hide() keeps callers from casting back to the subject and pushing their own values.
    return connection.hide()
  }

  override fun endConnection() {
    billingClient.endConnection()
    // Pushed directly, so subscribers see Disconnected right after the connection is ended here.
    connection.onNext(ConnectionResult.Disconnected)
  }

  override fun purchasesUpdates(): Observable<PurchasesUpdatedResponse> = purchasesUpdates.hide()

  override fun isReady(): Boolean = billingClient.isReady

  /**
   * Fire-and-forget: a non-OK query stops silently, and each in-app purchase returned is consumed
   * with its result ignored.
   */
  override fun consumePurchases() {
    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
      if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
      purchases.forEach { purchase ->
        billingClient.consumeAsync(
          ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { _, _ -> }
      }
    }
  }

  /**
   * The six public queries here only pick the SKU type, INAPP or SUBS, for the shared private
   * helpers.
   */
  override fun queryInAppSkuDetails(skuList: List<String>): Single<SkuDetailsResponse> =
    querySkuDetails(skuList, BillingClient.SkuType.INAPP)

  override fun queryInAppPurchases(): Single<QueryPurchasesResponse> =
    queryPurchases(BillingClient.SkuType.INAPP)

  override fun queryInAppPurchaseHistory(): Single<QueryPurchasesHistoryResponse> =
    queryPurchaseHistory(BillingClient.SkuType.INAPP)

  override fun querySubscriptionsSkuDetails(skuList: List<String>): Single<SkuDetailsResponse> =
    querySkuDetails(skuList, BillingClient.SkuType.SUBS)

  override fun querySubscriptionPurchases(): Single<QueryPurchasesResponse> =
    queryPurchases(BillingClient.SkuType.SUBS)

  override fun querySubscriptionPurchaseHistory(): Single<QueryPurchasesHistoryResponse> =
    queryPurchaseHistory(BillingClient.SkuType.SUBS)

  /**
   * Queries subscriptions only and returns both the PurchaseDetail copies and the raw Purchase
   * list, index for index.
   */
  override fun getQueryPurchases(): Single<Pair<List<PurchaseDetail>, List<Purchase>>> =
    Single.create { emitter ->
      billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
          val details = purchases.map {
            PurchaseDetail(
              sku = it.sku,
              orderId = it.orderId,
              purchaseTime = it.purchaseTime,
              purchaseToken = it.purchaseToken,
              purchaseState = it.purchaseState,
              autoRenewing = it.isAutoRenewing,
              acknowledged = it.isAcknowledged
            )
          }
          emitter.onSuccess(Pair(details, purchases))
        } else {
          // Unlike the other queries, a non-OK code ends the Single with an error carrying the
          // client's debug message.
          emitter.onError(IllegalStateException(result.debugMessage))
        }
      }
    }

  /**
   * purchaseItem and purchaseSubscription build identical params; the item type comes from the
   * SkuDetails passed in.
   */
  override fun purchaseItem(skuId: SkuDetails, activity: Activity): Single<PurchaseResponse> =
    launchFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuId).build())

  override fun purchaseSubscription(sku: SkuDetails, activity: Activity): Single<PurchaseResponse> =
    launchFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build())

  override fun replaceSubscription(
    oldSku: String,
    newSku: String,
    activity: Activity
  ): Single<PurchaseResponse> =
    querySkuDetails(listOf(newSku), BillingClient.SkuType.SUBS).flatMap { response ->
      when (response) {
        is SkuDetailsResponse.Failure -> Single.just(PurchaseResponse.Failure(response.code))
        is SkuDetailsResponse.Success -> {
          val details = response.skuDetailsList.firstOrNull()
          if (details == null) {
            Single.just(PurchaseResponse.Failure(BillingErrorCode.ITEM_UNAVAILABLE))
          } else {
            // The old token comes from the first owned subscription whose sku equals oldSku. If
            // the purchase query fails or none matches, the flow launches with no update params,
            // as a plain purchase of newSku.
            queryPurchases(BillingClient.SkuType.SUBS).flatMap { purchases ->
              val oldToken = (purchases as? QueryPurchasesResponse.Success)
                ?.purchaseList?.firstOrNull { it.sku == oldSku }?.purchaseToken
              val builder = BillingFlowParams.newBuilder().setSkuDetails(details)
              if (oldToken != null) {
                builder.setSubscriptionUpdateParams(
                  BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldToken)
                    .build()
                )
              }
              launchFlow(activity, builder.build())
            }
          }
        }
      }
    }

  /**
   * Always ends in onSuccess: a non-OK code comes back as a Failure value, never as an error.
   */
  override fun consumeItem(consumeParams: ConsumeParams): Single<ConsumptionResponse> =
    Single.create { emitter ->
      billingClient.consumeAsync(consumeParams) { result, outToken ->
        val code = BillingErrorCode.fromCode(result.responseCode)
        emitter.onSuccess(
          if (code == BillingErrorCode.OK) ConsumptionResponse.Success(outToken)
          else ConsumptionResponse.Failure(code)
        )
      }
    }

  /**
   * Runs at subscription, on the subscribing thread, since no scheduler is applied here. Success
   * means only that the flow launched; the purchase result arrives later through purchasesUpdates.
   */
  private fun launchFlow(activity: Activity, params: BillingFlowParams): Single<PurchaseResponse> =
    Single.fromCallable {
      // The status is written before the launch, whatever code the launch returns.
      billingPrefs.setStatusCode(BillingCyvafenStatus.START_BILLING_GOOGLE)
      val code = BillingErrorCode.fromCode(billingClient.launchBillingFlow(activity, params).responseCode)
      if (code == BillingErrorCode.OK) PurchaseResponse.Success else PurchaseResponse.Failure(code)
    }

  private fun querySkuDetails(skuList: List<String>, skuType: String): Single<SkuDetailsResponse> =
    Single.create { emitter ->
      val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
      billingClient.querySkuDetailsAsync(params) { result, details ->
        val code = BillingErrorCode.fromCode(result.responseCode)
        emitter.onSuccess(
          when {
            // A non-OK code is checked first, so its own code wins over the empty-list case.
            code != BillingErrorCode.OK -> SkuDetailsResponse.Failure(code)
            // An OK code with null or no details still fails, as EMPTY_LIST, so Success always has
            // at least one entry.
            details.isNullOrEmpty() -> SkuDetailsResponse.Failure(BillingErrorCode.EMPTY_LIST)
            else -> SkuDetailsResponse.Success(details)
          }
        )
      }
    }

  private fun queryPurchases(skuType: String): Single<QueryPurchasesResponse> =
    Single.create { emitter ->
      billingClient.queryPurchasesAsync(skuType) { result, purchases ->
        val code = BillingErrorCode.fromCode(result.responseCode)
        // The SKU type asked for is passed along with the purchases so the caller can tell which
        // query answered.
        emitter.onSuccess(
          if (code == BillingErrorCode.OK) QueryPurchasesResponse.Success(purchases.map(::mapPurchase), skuType)
          else QueryPurchasesResponse.Failure(code)
        )
      }
    }

  private fun queryPurchaseHistory(skuType: String): Single<QueryPurchasesHistoryResponse> =
    Single.create { emitter ->
      billingClient.queryPurchaseHistoryAsync(skuType) { result, records ->
        val code = BillingErrorCode.fromCode(result.responseCode)
        emitter.onSuccess(
          if (code == BillingErrorCode.OK) {
            // A null record list becomes an empty Success.
            QueryPurchasesHistoryResponse.Success(records.orEmpty().map(::mapPurchaseHistory), skuType)
          } else {
            QueryPurchasesHistoryResponse.Failure(code)
          }
        )
      }
    }
}
