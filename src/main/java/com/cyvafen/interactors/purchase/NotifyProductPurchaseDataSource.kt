/*
 * Builds an item-purchase payload from the purchase type and reports it to the payments service
 * with the stored user token. It emits one Result in a Flow that runs on the injected dispatcher.
 * Master classes and live events fill contentId, while bundles pass lives instead of contentId.
 */
package com.cyvafen.interactors.purchase

import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.billing.InAppPurchaseType
import com.cyvafen.model.billing.getId
import com.cyvafen.model.payments.CyvafenItemPurchase
import com.cyvafen.model.payments.PaymentData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NotifyProductPurchaseDataSource(
  private val userPrefsV2: IUserPrefsV2,
  private val paymentsService: CyvafenPaymentsService,
  private val ioDispatcher: CoroutineDispatcher
) {

  private companion object {
    /**
     * Sent as paymentProcessor in every payload built below.
     */
    const val PAYMENT_GATEWAY = "google"
  }

  fun notifyItemPurchase(
    sku: String,
    receipt: String,
    orderId: String?,
    inAppPurchaseType: InAppPurchaseType,
  ): Flow<Result<CyvafenDataResponse<PaymentData>>> = flow {

    // Every branch requires orderId. A null orderId throws inside the flow, and the catch below
    // emits that as a failure instead of crashing the collector.
    val payload = when (inAppPurchaseType) {
      is InAppPurchaseType.MasterClass -> CyvafenItemPurchase(
        contentType = inAppPurchaseType.getId(),
        receipt = receipt,
        orderId = orderId!!,
        contentId = inAppPurchaseType.masterClassId.toString(),
        paymentProcessor = PAYMENT_GATEWAY,
        sku = sku
      )
      is InAppPurchaseType.LiveEvent -> CyvafenItemPurchase(
        contentType = inAppPurchaseType.getId(),
        receipt = receipt,
        orderId = orderId!!,
        contentId = inAppPurchaseType.eventId,
        paymentProcessor = PAYMENT_GATEWAY,
        sku = sku
      )
      is InAppPurchaseType.VidasBundle -> CyvafenItemPurchase(
        contentType = inAppPurchaseType.getId(),
        receipt = receipt,
        orderId = orderId!!,
        lives = inAppPurchaseType.vidasAmount,
        paymentProcessor = PAYMENT_GATEWAY,
        sku = sku
      )
    }

    val response = paymentsService.notifyIndividualItemPurchase(
      authorization = userPrefsV2.getToken(),
      body = payload,
    )

    // A failure's message carries the status code, such as "Error notifying item purchase, code:
    // 500". A successful reply with no body also ends as a failure through the catch.
    if (response.isSuccessful) {
      emit(Result.success(response.body()!!))
    } else {
      emit(Result.failure(Throwable("Error notifying item purchase, code: ${response.code()}")))
    }
  }
    .catch { emit(Result.failure(it)) }
    .flowOn(ioDispatcher)
}
