/*
 * Holds an interest's id, name, thumbnail and order, all kept private.
 */
package com.cyvafen.dto.plan

data class Interest(
    private val id: Int,
    private val name: String,
    private val thumbnail: String,
    private val orderSequence: Int
)
