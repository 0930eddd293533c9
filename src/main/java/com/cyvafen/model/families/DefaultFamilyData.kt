/*
 * Pairs a message with a DefaultFamilyMembership, which holds only an id.
 */
package com.cyvafen.model.families

data class DefaultFamilyData(
    val message: String,
    val membership: DefaultFamilyMembership
)
