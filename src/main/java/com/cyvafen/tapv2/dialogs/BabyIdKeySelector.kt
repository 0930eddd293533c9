/*
 * Returns the baby's id, typed as Any, for callers that need a key.
 */
package com.cyvafen.tapv2.dialogs

import com.cyvafen.model.myFamily.BabyData

internal object BabyIdKeySelector : (BabyData) -> Any {
    override fun invoke(baby: BabyData): Any = baby.id
}
