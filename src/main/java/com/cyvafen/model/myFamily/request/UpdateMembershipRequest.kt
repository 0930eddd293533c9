/*
 * Holds a role and a relationship as integer codes; @Keep stops code shrinking from renaming them.
 */
package com.cyvafen.model.myFamily.request

import androidx.annotation.Keep

@Keep
data class UpdateMembershipRequest(
    val role: Int,
    val relationship: Int
)
