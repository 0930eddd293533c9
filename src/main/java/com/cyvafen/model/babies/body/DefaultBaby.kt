/*
 * Immutable pair of an entity id and its type string.
 */
package com.cyvafen.model.babies.body

data class DefaultBaby(
    val entityId: Int,
    val entityType: String
)
