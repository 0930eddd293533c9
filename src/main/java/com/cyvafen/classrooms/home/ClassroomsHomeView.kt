/*
 * Contract for the classrooms home screen view: exposes its root, accepts screen and upload state,
 * shows loading and releases resources.
 */
package com.cyvafen.classrooms.home

import android.view.View
import com.cyvafen.classrooms.evidences.EvidencesUiModel

interface ClassroomsHomeView {
    val viewRoot: View
    fun updateUi(uiModel: ClassroomHomeUiModel)
    fun updateEvidenceUi(uiModel: EvidencesUiModel)
    fun loading(isLoading: Boolean)
    fun clear()
}
