/*
 * Like ExpectedBaby, but gender may be null and an Avatar is attached.
 */
package com.cyvafen.model.babies.prenatal.response

data class ExpectedPrenatalBaby(
    val id: Int,
    val name: String,
    val gender: String?,
    val avatar: Avatar
)
