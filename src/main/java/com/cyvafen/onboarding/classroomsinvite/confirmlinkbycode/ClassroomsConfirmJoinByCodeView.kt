/*
 * Contract for a screen that exposes its root view and renders ui models.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode

import android.view.View

interface ClassroomsConfirmJoinByCodeView {
    fun getViewRoot(): View
    fun updateUi(uiModel: ClassroomsConfirmJoinByCodeUiModel)
}
