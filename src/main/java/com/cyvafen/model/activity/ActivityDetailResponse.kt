/*
 * Nests one ActivityData under the property data, so reaching the Activity takes
 * response.data.activity.
 */
package com.cyvafen.model.activity

data class ActivityDetailResponse(
    val data: ActivityData
)
