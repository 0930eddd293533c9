/*
 * Records which entity, by type and id, a family last viewed.
 */
package com.cyvafen.model.families

data class LastViewed(
    val familyId: Int,
    val entityType: String,
    val entityId: Int
)
