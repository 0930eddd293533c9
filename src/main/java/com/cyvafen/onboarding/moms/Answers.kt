/*
 * Serializable pair of answer text and attribute, so it can be put into a Bundle or Intent.
 */
package com.cyvafen.onboarding.moms

import java.io.Serializable

data class Answers(
    val answer: String,
    val attribute: String
):Serializable
