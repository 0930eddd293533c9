package com.cyvafen.model.user

/**
 * cohort and apiVersion have defaults; receiptData and apiVersion may be null.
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
    val appInstanceId: String
)
