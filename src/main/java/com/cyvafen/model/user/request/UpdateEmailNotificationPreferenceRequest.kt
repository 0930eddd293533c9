/*
 * Groups an id, a subscription status string and the emailSubscribed string list.
 */
package com.cyvafen.model.user.request

data class UpdateEmailNotificationPreferenceRequest(
    val id: Int,
    val subscriptionStatus: String,
    val emailSubscribed: List<String>
)
