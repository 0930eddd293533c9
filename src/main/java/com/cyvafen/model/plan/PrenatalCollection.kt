/*
 * Describes one prenatal collection; isFeatured is nullable, while every other field is required.
 */
package com.cyvafen.model.plan

data class PrenatalCollection(
    val id: Int,
    val isFeatured: Boolean?,
    val title: String,
    val description: String,
    val image: String,
    val photo: String,
    val locked: Boolean,
    val titleColor: String
) {

}
