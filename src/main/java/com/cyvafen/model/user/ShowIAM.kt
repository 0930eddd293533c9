/*
 * Pairs a code with a showIam flag; nothing else is stored.
 */
package com.cyvafen.model.user

data class ShowIAM(
    val code: String,
    val showIam: Boolean
)
