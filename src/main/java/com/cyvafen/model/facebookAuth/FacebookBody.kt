/*
 * Bundles the provider name and its data with optional referral, ad, receipt and version fields;
 * the locale and app instance id cannot be null.
 */
package com.cyvafen.model.facebookAuth

import com.cyvafen.model.user.ReceiptData

data class FacebookBody(
    val provider: String,
    val providerData: ProviderData,
    val relationship: Int?,
    val cohort: String?,
    val idfa: String?,
    val referralProgram: ReferralProgram?,
    val adData: AdData?,
    val apiVersion: Int?,
    val receiptData: ReceiptData?,
    val deviceLocale: String,
    val appInstanceId: String
)
