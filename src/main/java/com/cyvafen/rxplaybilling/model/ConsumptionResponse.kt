/*
 * Result of consuming a purchase: the returned token on success, otherwise an error code.
 */
package com.cyvafen.rxplaybilling.model

import com.cyvafen.model.billing.BillingErrorCode

sealed class ConsumptionResponse {
  data class Success(val outToken: String) : ConsumptionResponse()
  data class Failure(val code: BillingErrorCode) : ConsumptionResponse()
}
