/*
 * Holds the state the purchases screen renders; only purchaseDetails is readable, and the private
 * fields count only in equality and toString.
 */
package com.cyvafen.menu.purchasesdetail

import com.android.billingclient.api.Purchase
import com.cyvafen.model.billing.PurchaseDetail

data class UserPurchasesDetailUiModel(
    private val contentList: List<Purchase>,
    val purchaseDetails: List<PurchaseDetail>,
    private val expirationDate: String,
    private val isCanceled: Boolean
)
