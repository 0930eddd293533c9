package com.cyvafen.model.user

/**
 * cohort and apiVersion have defaults; receiptData, apiVersion and step may be null. step is the
 * sign-up step the account starts at (3 when no family is created with it).
 */
data class SignUpBody(
    val email: String,
    val password: String,
    val name: String,
    val lastname: String,
    val locale: String,
    val gender: String,
    val idfa: String,
    val cohort: String = "EXOBCV",
    val relationship: Int,
    val receiptData: ReceiptData?,
    val apiVersion: Int? = 3,
    val appInstanceId: String,
    val step: Int? = null
)
