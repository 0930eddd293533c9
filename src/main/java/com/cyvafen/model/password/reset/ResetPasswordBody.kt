package com.cyvafen.model.password.reset

/**
 * Both fields have defaults, so a no-argument call leaves email null.
 */
data class ResetPasswordBody(
    /** email - Email used for reset password */
    val email: String? = null,
    /**
     * use_pin - Sends false value by default
     * @default false
     */
    val use_pin: Boolean = false
)
