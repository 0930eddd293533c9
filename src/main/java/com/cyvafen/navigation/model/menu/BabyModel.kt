package com.cyvafen.navigation.model.menu

import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.RoleMember
import java.io.Serializable

/***
 * [isPrenatal]              Indica si un baby es prenatal
 */
data class BabyModel(
    val baby: Baby,
    var isSelected: Boolean = false,
    var roleLevel: RoleMember,
    val isPrenatal: Boolean = false,
    val ageInWeeks: Int = 0,
    val expectedBabyId: Int? = null
) : Serializable
