/*
 * Holds one user account as read from a response, with Gson mapping JSON onto the constructor
 * properties. Fields marked with SerializedName read snake_case keys, so signup_date fills
 * createdAt and add_to_wish_list fills fbAddToWishList, while unmarked fields read keys spelled
 * exactly like the property, such as emailSubscribed or activeTests. Avatar, Family and the
 * ActiveTests list come from nested JSON objects and arrays.
 */
package com.cyvafen.model.user.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two users are equal and hash alike only when every field matches, including the
 * nested avatar, family and activeTests list. copy() returns a changed instance and leaves this
 * one unaltered.
 */
data class User(
    val id: Int,
    val name: String,
    val lastname: String,
    val gender: String?,
    val country: String,
    val city: String?,
    val source: String?,
    val email: String,
    val emailSubscribed: Boolean?,
    val locale: String,
    val birthday: String?,
    val avatar: Avatar,
    @SerializedName("activity_views")
    val activityViews: Int,
    @SerializedName("is_new_user")
    val isNewUser: Boolean,
    @SerializedName("free_trial")
    val freeTrial: Boolean,
    @SerializedName("trial_expires_at")
    val trialExpiresAt: String?,
    @SerializedName("needs_start_trial_message")
    val needsStartTrialMessage: Boolean,
    @SerializedName("needs_expired_trial_message")
    val needsExpiredTrialMessage: Boolean,
    @SerializedName("active_pass")
    val activePass: Boolean,
    @SerializedName("referrals_enabled")
    val referralsEnabled: Boolean,
    @SerializedName("needs_referral_messages")
    val needsReferralMessages: Boolean,
    @SerializedName("needs_referral_credits_messages")
    val needsReferralCreditsMessages: Boolean,
    @SerializedName("needs_expired_pass_message")
    val needsExpiredPassMessage: Boolean,
    @SerializedName("needs_nps")
    val needsNps: Boolean,
    @SerializedName("needs_whats_new")
    val needsWhatsNew: Boolean,
    @SerializedName("signup_date")
    val createdAt: String,
    @SerializedName("fb_initiate_checkout")
    val fbInitiateCheckout: Boolean,
    @SerializedName("fb_trial_converted")
    val fbTrialConverted: Boolean,
    @SerializedName("fb_trial_converted_sku")
    val fbTrialConvertedSku: String,
    @SerializedName("fb_trial_converted_amount")
    val fbTrialConvertedAmount: String,
    @SerializedName("fb_trial_converted_currency")
    val fbTrialConvertedCurrency: String,
    @SerializedName("add_to_wish_list")
    val fbAddToWishList: Boolean,
    val family: Family?,
    val activeTests: List<ActiveTests>?,
    val alias: Boolean,
    @SerializedName("signup_provider")
    val signupProvider: String?,
    val sellData: Boolean? = true,
    val activityReminder: Boolean?
)
