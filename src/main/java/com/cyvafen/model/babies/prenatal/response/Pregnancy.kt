/*
 * Read-only pregnancy record: expected birthday string, month, trimester and week counts, twins
 * and born flags, an Avatar and its ExpectedBaby list.
 */
package com.cyvafen.model.babies.prenatal.response

data class Pregnancy(
    val id: Int,
    val name: String,
    val expectedBirthday: String,
    val twins: Boolean,
    val month: Int,
    val trimester: Int,
    val ageInWeeks: Int,
    val dueWeeks: Int,
    val born: Boolean,
    val avatar: Avatar,
    val familyId: Int,
    val expectedBabies: List<ExpectedBaby>
)
