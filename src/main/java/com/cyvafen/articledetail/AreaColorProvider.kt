/*
 * Looks up the article area's color each time it is invoked; state.article must be non-null or the
 * !! throws.
 */
package com.cyvafen.articledetail

import com.cyvafen.articledetail.state.UiState
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources

internal class AreaColorProvider(private val state: UiState) : () -> Int {
    override fun invoke(): Int {
        return CyvafenArea
            .fromId(state.article!!.areaId)
            .resources()
            .color
    }
}
