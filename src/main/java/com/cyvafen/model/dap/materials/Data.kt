package com.cyvafen.model.dap.materials

/**
 * Wraps a list of Material entries as one holder object.
 */
data class Data(
    val materials: List<Material>,
)
