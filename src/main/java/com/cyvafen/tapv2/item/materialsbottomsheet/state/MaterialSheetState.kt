/*
 * Holds the materials sheet's data, which starts out loading with no materials.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet.state

import com.cyvafen.model.dap.materials.Material

data class MaterialSheetState(val isLoading: Boolean = true,
                              val planMaterials : List<Material> = emptyList())
