/*
 * Holds one record of counters, flags and timestamps alongside an Image; only lastSeenAt is
 * nullable, so readers must handle null there.
 */
package com.cyvafen.model.classrooms.response

import com.cyvafen.model.dap.indaps.Image

data class Item(
    val id: Int,
    val shown: Int,
    val clicked: Int,
    val userId: Int,
    val inAppId: Int,
    val createdAt: String,
    val updatedAt: String,
    val dismissed: Int,
    val session: Int,
    val frequencyCount: Int,
    val lastSeenAt: String?,
    val active: Boolean,
    val type: String,
    val inDap: Image
)
