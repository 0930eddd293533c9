/*
 * Wraps a single non-null locale string as its own request body.
 */
package com.cyvafen.model.user.request

data class UpdateUserLocaleBody(
    val locale: String
)
