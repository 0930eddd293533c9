/*
 * Carries a title, a subtitle, two color strings and an image URL, and is Java Serializable.
 */
package com.cyvafen.model.inapp

import java.io.Serializable

data class FeedbackPage(
    val title: String,
    val subtitle: String,
    val fontColor: String,
    val backgroundColor: String,
    val imageUrl: String,
) : Serializable
