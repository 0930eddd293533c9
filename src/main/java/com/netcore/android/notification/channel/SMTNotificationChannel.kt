/*
 * Describes a notification channel as an immutable value. The nested Builder takes id, name and
 * importance up front. Description, group id and sound start as empty strings, so a built channel
 * never holds null for them, even though the data class allows null.
 */
package com.netcore.android.notification.channel

data class SMTNotificationChannel(
    val channelId: String,
    val channelName: CharSequence,
    val importance: Int,
    val channelDescription: String?,
    val ChannelGroupId: String?,
    val notificationSound: String?
) {

    class Builder(
        private val channelId: String,
        private val channelName: CharSequence,
        private val importance: Int
    ) {

        private var channelDescription: String = ""

        private var channelGroupId: String = ""

        private var notificationSound: String = ""

        /**
         * Only the description has a setter, so channels made here always have an empty group id
         * and sound.
         */
        fun build(): SMTNotificationChannel =
            SMTNotificationChannel(
                channelId,
                channelName,
                importance,
                channelDescription,
                channelGroupId,
                notificationSound
            )

        fun setChannelDescription(channelDescription: String): Builder = apply {
            this.channelDescription = channelDescription
        }

    }

}
