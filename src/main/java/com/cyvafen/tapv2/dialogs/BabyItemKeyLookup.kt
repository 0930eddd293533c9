/*
 * Turns a per-baby key function into a lookup by index over items.
 */
package com.cyvafen.tapv2.dialogs

import com.cyvafen.model.myFamily.BabyData

internal class BabyItemKeyLookup(
    private val key: (BabyData) -> Any,
    private val items: List<BabyData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
