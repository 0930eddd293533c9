/*
 * Family record holding an owner flag, a relationship code, its babies and a separately stored
 * baby count.
 */
package com.cyvafen.model.common

import com.cyvafen.model.babies.babyresponse.Baby

data class FamilyPrefModel(
    val familyId: Int,
    val name: String,
    val selfOwner: Boolean,
    val relationship: Int,
    val totalBabies: Int,
    val babies: List<Baby>
)
