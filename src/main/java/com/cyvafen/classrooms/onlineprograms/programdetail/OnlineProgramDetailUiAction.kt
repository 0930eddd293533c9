/*
 * User events the detail screen can report: playing a video by its URL, applying for a program,
 * going back, or retrying.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail

import com.cyvafen.model.onlineprograms.OnlineProgramResponse

sealed class OnlineProgramDetailUiAction {
    data class OnPlayVideoClick(val videoUrl: String) : OnlineProgramDetailUiAction()
    data class ApplyNowClick(val program: OnlineProgramResponse) : OnlineProgramDetailUiAction()
    object OnBackClick : OnlineProgramDetailUiAction()
    object OnRetryClick : OnlineProgramDetailUiAction()
}
