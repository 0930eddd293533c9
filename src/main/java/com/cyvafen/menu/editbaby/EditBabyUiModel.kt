/*
 * States of baby editing: Idle, then a saving or deleting step, then that step's success or
 * failure.
 */
package com.cyvafen.menu.editbaby

import com.cyvafen.model.babies.babyresponse.BabyResponse
import com.cyvafen.model.babies.prenatal.response.PrenatalBabyResponse

sealed class EditBabyUiModel {
    object Idle : EditBabyUiModel()
    object SavingUiModel : EditBabyUiModel()
    data class SaveSuccessUiModel(val baby: BabyResponse): EditBabyUiModel()
    /**
     * This payload and both failure throwables are private properties; only SaveSuccessUiModel
     * lets callers read its data.
     */
    data class SavePrenatalSuccessUiModel(private val baby: PrenatalBabyResponse): EditBabyUiModel()
    data class SaveFailedUiModel(private val e: Throwable): EditBabyUiModel()

    object DeletingUiModel : EditBabyUiModel()
    object DeleteSuccessUiModel : EditBabyUiModel()
    data class DeleteFailedUiModel(private val e: Throwable): EditBabyUiModel()
}
