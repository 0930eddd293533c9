/*
 * Wraps a single integer baby id as an immutable request body.
 */
package com.cyvafen.model.activity.v5.request

data class MarkAsDoneBodyRequest(
    val babyId: Int
)
