/*
 * Carries one event as a category, a tag and named attribute values of any type.
 */
package com.cyvafen.model.events

import androidx.annotation.Keep

@Keep
data class CyvafenEvent(
    val category: String,
    val tag: String,
    val attributes: Map<String, Any>
)
