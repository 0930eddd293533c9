/*
 * Screen contract: exposes its root view and draws each state it receives.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail

import android.view.View

interface OnlineProgramDetailView {
    val rootView: View
    fun renderState( state: OnlineProgramDetailStates)
}
