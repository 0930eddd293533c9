/*
 * Turns a per-baby content-type function into a lookup by index over items.
 */
package com.cyvafen.tapv2.dialogs

import com.cyvafen.model.myFamily.BabyData

internal class BabyItemContentTypeLookup(
    private val contentType: (BabyData) -> Any?,
    private val items: List<BabyData>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
