package com.cyvafen.model.user.response

/**
 * Envelope of the user endpoints: the user, and on sign-up and sign-in its token, under data.
 */
data class UserResponse(
    val data: Data
)
