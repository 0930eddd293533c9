/*
 * Screen states for the online programs list: a loader flag, an error flag, or the loaded response
 * to render.
 */
package com.cyvafen.classrooms.onlineprograms

import com.cyvafen.model.onlineprograms.OnlineProgramsResponse

sealed class OnlineProgramsState {

    data class Loading(val show: Boolean) : OnlineProgramsState()
    data class Failure(val showError: Boolean) : OnlineProgramsState()
    data class RenderOnlinePrograms(val onlinePrograms: OnlineProgramsResponse) : OnlineProgramsState()
}
