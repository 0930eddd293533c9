/*
 * Immutable notification record naming its type, target device, client, campaign event, title,
 * message and customer alias.
 */
package com.cyvafen.model.pushnotification.body

data class PushNotification (
    val notificationType: String,
    val deviceIdentifier: String,
    val clientId: String,
    val campaignEventId: Int,
    val pushTitle: String,
    val pushMessage: String,
    val customerAlias: String
)
