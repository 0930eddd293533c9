/*
 * Returns null for every baby, whatever the baby contains.
 */
package com.cyvafen.tapv2.dialogs

import com.cyvafen.model.myFamily.BabyData

internal object BabyItemsDefaultKey : (BabyData) -> Any? {
    override fun invoke(p1: BabyData): Any? = null
}
