package com.cyvafen.model.dap.materials

/**
 * The materials of a plan, under data.
 */
data class MaterialsResponse(
    val data: Data
)
