/*
 * Pair of optional size strings, either of which may be null.
 */
package com.cyvafen.model.dap.currentplan

data class Regular(
        val size1: String?,
        val size2: String?
) {
}
