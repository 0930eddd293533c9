/*
 * Pairs a day number with its material strings; date defaults to null.
 */
package com.cyvafen.model.dap.materials

import java.io.Serializable

data class Material(
    val day: Int,
    val materials: List<String>,
    val date: String? = null,
) : Serializable
