/*
 * Wraps the share token and link under a single data field.
 */
package com.cyvafen.model.activity.shareunlock

data class ShareUnlockResponse(
    val data: ShareUnlockData
)
