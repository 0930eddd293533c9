/*
 * Wraps one PushNotification in a field named pushNotification, adding one nesting level.
 */
package com.cyvafen.model.pushnotification.body

data class PushNotificationBody (
    val pushNotification: PushNotification
)
