/*
 * Records a rating on a message; by default it is unrated with no reasons.
 */
package com.cyvafen.model.gpt.response

data class Feedback(val thumbsUp: Boolean = false,
                    val thumbsDown: Boolean = false,
                    val reasons: List<String> = emptyList())
