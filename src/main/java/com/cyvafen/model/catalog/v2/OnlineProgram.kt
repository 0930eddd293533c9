/*
 * Identifies an online program by its integer id and carries nothing else.
 */
package com.cyvafen.model.catalog.v2

data class OnlineProgram (
    val id: Int
)
