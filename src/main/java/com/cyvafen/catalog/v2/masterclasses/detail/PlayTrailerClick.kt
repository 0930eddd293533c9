/*
 * Click handler that passes the current master class detail to the trailer callback, throwing if
 * it is null.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import com.cyvafen.model.catalog.v2.MasterClass

internal class PlayTrailerClick(
    private val onPlayTrailerClick: (MasterClass) -> Unit ,
    private val state: DetailState
) : () -> Unit {
    override fun invoke() {
        onPlayTrailerClick(state.masterClassDetail!!)
    }
}
