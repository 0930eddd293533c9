/*
 * Reports a subscription purchase to the payments service with the stored user token, and returns
 * a cold Flow that emits exactly one Result and runs its work on the injected dispatcher.
 */
package com.cyvafen.interactors.purchase

import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.model.payments.PaymentData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HandlePurchaseInteractor(
  private val userPrefsV2: IUserPrefsV2,
  private val paymentsService: CyvafenPaymentsService,
  private val ioDispatcher: CoroutineDispatcher
) {

  suspend fun notifyPurchase(purchase: CyvafenSubscriptionPurchase): Flow<Result<CyvafenDataResponse<PaymentData>>> =
    flow {
      val response = paymentsService.notifyPurchase(userPrefsV2.getToken(), purchase)
      if (response.isSuccessful) {
        emit(Result.success(response.body()!!))
      } else {
        // A non-2xx reply becomes a failure whose message is only the HTTP status code, such as
        // "404". The catch below turns any thrown error into a failure, including a successful
        // reply with a null body.
        emit(Result.failure(Throwable(response.code().toString())))
      }
    }
      .catch { emit(Result.failure(it)) }
      .flowOn(ioDispatcher)
}
