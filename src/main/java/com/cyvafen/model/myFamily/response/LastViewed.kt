/*
 * Identifies an entity by its type string and id within a family.
 */
package com.cyvafen.model.myFamily.response

data class LastViewed(
    val familyId : Long,
    val entityType : String,
    val entityId : Long
)
