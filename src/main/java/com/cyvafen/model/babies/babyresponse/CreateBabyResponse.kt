/*
 * Pairs a newly returned Baby with a message and an assigned-lives count.
 */
package com.cyvafen.model.babies.babyresponse

data class CreateBabyResponse(
    val baby: Baby,
    val message: String,
    val assignedLives: Int
)
