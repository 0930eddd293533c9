/*
 * Groups a payload string with an SMTNotificationData value as one immutable record.
 */
package com.netcore.android.notification

import com.netcore.android.notification.models.SMTNotificationData

data class SMTSchedulePNData(
    val payload: String,
    val notificationData: SMTNotificationData
)
