/*
 * Wraps a single integer babyId in an immutable data class.
 */
package com.cyvafen.model.slideshow.v5.request

data class MarkAsDoneBodyRequest(

    val babyId: Int
)
