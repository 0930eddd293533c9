/*
 * Wraps a single custom activity detail, which cannot be null.
 */
package com.cyvafen.model.activity.custom

data class CustomActivityDetailResponse(
    val customActivity: CustomActivityDetail
)
