/*
 * Payload parsed by Gson from a push's "notification" JSON; being Serializable, it can travel in
 * intent extras.
 */
package com.cyvafen.appkinedu.firebasemessaging

data class Notification(
    private val sound: String,
    private val campaignEventId: Int?,
    val title: String,
    val body: String?,
    val clickAction: String?,
    val deeplink: String?,
    private val trid: String?,
    private val subtitle: String?,
    private val message: String?
) : java.io.Serializable
