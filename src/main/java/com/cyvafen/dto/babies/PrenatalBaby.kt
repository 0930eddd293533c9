/*
 * Immutable record of a baby: id, name, birthday, avatar and Gender.
 */
package com.cyvafen.dto.babies

import com.cyvafen.model.common.Gender

data class PrenatalBaby(
    val id: Int,
    val name: String,
    val birthday: String,
    val avatar: String,
    val gender: Gender
)
