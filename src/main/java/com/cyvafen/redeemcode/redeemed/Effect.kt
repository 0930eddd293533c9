/*
 * Effects a consumer can emit: processing, a restart carrying a success flag, a purchase error, or
 * a SKU-related CommonError.
 */
package com.cyvafen.redeemcode.redeemed

import com.cyvafen.utilities.CommonError

sealed interface Effect {
    object ShowProcessing : Effect
    data class RestartApp(val activatedSuccessfully: Boolean) : Effect
    data class Error(val error: PurchaseError) : Effect
    data class SkuError(val error: CommonError) : Effect
}
