/*
 * Takes a drag start offset and compares its x coordinate against a 32 dp left-edge strip,
 * converted to pixels through the pointer input scope's density.
 */
package com.cyvafen.calendar.eventdetail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

private class EventDetailScreenDragOffsetCallback(
    private val pointerInputScope: PointerInputScope,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val edgeWidthPx = with(pointerInputScope) { 32.dp.toPx() }
        offset.x < edgeWidthPx
    }
}
