/*
 * Screen states for the program detail view: a loading flag, a loaded program to show, or an error
 * flag.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail

import com.cyvafen.model.onlineprograms.OnlineProgramResponse

sealed class OnlineProgramDetailStates {
    data class Loading(val show:Boolean): OnlineProgramDetailStates()
    data class RenderDetailProgram(val onlineProgram: OnlineProgramResponse):OnlineProgramDetailStates()
    data class Failure(val showError: Boolean): OnlineProgramDetailStates()
}
