/*
 * Describes one activity's share link; isLocked defaults to false when the constructor omits it.
 */
package com.cyvafen.model.activity.shareunlock

data class ShareUnlock(
    val instanceId: Int,
    val activityId: Int,
    val shareableLink: String,
    val isLocked: Boolean = false,
    val activityName: String
)
