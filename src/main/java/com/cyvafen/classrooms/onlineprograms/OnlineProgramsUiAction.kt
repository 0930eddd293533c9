/*
 * Lists the user actions the online-programs view reports to its listener: joining by code,
 * retrying after an error, and choosing a specific program.
 */
package com.cyvafen.classrooms.onlineprograms

import com.cyvafen.model.onlineprograms.OnlineProgramResponse

sealed class OnlineProgramsUiAction {
    object JoinByCodeClick : OnlineProgramsUiAction()
    object OnRetryClick : OnlineProgramsUiAction()
    data class OnlineProgramClick(val onlineProgram: OnlineProgramResponse): OnlineProgramsUiAction()
}
