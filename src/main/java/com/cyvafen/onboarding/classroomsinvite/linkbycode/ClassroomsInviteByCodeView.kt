/*
 * Lets a caller host the screen and push state into it.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode

import android.view.View

interface ClassroomsInviteByCodeView {
    fun getViewRoot(): View

    fun updateUi(uiModel: ClassroomInviteByCodeUiModel)
}
