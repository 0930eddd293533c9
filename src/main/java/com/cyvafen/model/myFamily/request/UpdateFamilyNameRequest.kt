package com.cyvafen.model.myFamily.request

import androidx.annotation.Keep

/**
 * The family's new name.
 */
@Keep
data class UpdateFamilyNameRequest(
    val name: String
)
