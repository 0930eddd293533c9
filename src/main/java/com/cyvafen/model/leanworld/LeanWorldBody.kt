package com.cyvafen.model.leanworld

/**
 * Asks for a course-platform session for the signed-in user; the user opens redirectUrl once
 * signed in there.
 */
data class LeanWorldBody(
    val redirectUrl: String
)
