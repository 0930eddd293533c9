/*
 * Holds a single status string as a one-field value object.
 */
package com.cyvafen.model.membership

data class InvFamStatusBody(
    val status: String
)
