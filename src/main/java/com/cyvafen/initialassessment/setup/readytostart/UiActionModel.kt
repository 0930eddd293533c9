/*
 * Events the ready-to-start ViewModel posts for its screen. ShowError groups both failure kinds,
 * and OpenSkillsIA carries the skill ids of the chosen area.
 */
package com.cyvafen.initialassessment.setup.readytostart

import com.cyvafen.utilities.model.IABabyModel

sealed class UiActionModel {

    data class ShowLoadingIndicator(val show: Boolean) : UiActionModel()

    data class UpdateBabyModel(val babyModel: IABabyModel) : UiActionModel()

    data class OpenSkillsIA(val areaId: Int, val areaName: String, val skills: IntArray) : UiActionModel()

    sealed class ShowError : UiActionModel() {
        object ErrorSnackbar : ShowError()
        object NoInternetError : ShowError()
    }
}
