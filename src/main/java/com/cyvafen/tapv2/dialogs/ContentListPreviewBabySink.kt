/*
 * Accepts a baby and discards it, acting as a callback that does nothing.
 */
package com.cyvafen.tapv2.dialogs

import com.cyvafen.model.myFamily.BabyData

internal object ContentListPreviewBabySink : (BabyData) -> Unit {
    override fun invoke(baby: BabyData) {}
}
