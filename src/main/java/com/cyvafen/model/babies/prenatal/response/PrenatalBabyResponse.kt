/*
 * Wraps exactly one PrenatalData under a single data field.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalBabyResponse(
    val data: PrenatalData
)
