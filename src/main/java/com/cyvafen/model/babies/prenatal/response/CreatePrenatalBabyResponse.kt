/*
 * Bundles message and code strings with a Pregnancy value in one immutable record.
 */
package com.cyvafen.model.babies.prenatal.response

data class CreatePrenatalBabyResponse(
    val message: String,
    val code: String,
    val pregnancy: Pregnancy
)
