/*
 * Holds one family with its babies as BabyModel entries; because it is Serializable it can be
 * passed whole, and its var flags can change in place.
 */
package com.cyvafen.navigation.model.menu

import com.cyvafen.model.common.RoleMember
import java.io.Serializable

data class FamilyModel(
    val id: Int,
    val name: String,
    val photo: String,
    val isPremium: Boolean,
    val owner: Boolean,
    val memberId: Int,
    val roleMember: RoleMember,
    val babies: List<BabyModel>,
    val totalFamilies: Int,
    var isUniqueFamily: Boolean,
    var isDefaultFamily: Boolean,
    var itemSelected: Boolean,
    var idSecondFamily: Int?,
    val prenatalCount: Int
) : Serializable
