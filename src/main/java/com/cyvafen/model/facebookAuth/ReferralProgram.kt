/*
 * Mutable referral details: a referrer id that is required, plus a code and date that may be null.
 */
package com.cyvafen.model.facebookAuth

data class ReferralProgram(
    var referrer_id: Int,
    var referral_code: String?,
    var referral_date: String?
)
