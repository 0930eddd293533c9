/*
 * Combines a list of Family entries with a single LastViewed value.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class FamiliesResponse(
    val families: List<Family>,
    val lastViewed: LastViewed
)
