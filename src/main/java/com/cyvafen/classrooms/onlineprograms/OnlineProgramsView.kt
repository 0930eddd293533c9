/*
 * Display contract: it exposes the root and ad container views, renders states and releases the
 * list.
 */
package com.cyvafen.classrooms.onlineprograms

import android.view.View
import android.widget.FrameLayout

interface OnlineProgramsView {
    val rootView: View
    val adContainerView: FrameLayout
    fun renderState(state: OnlineProgramsState)
    fun clear()
}
