/*
 * Results of edit actions, grouped by operation so each has its own InProgress, Success and
 * Failure states; a successful delete carries no data, while a prenatal save returns the server
 * response.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.model.babies.prenatal.response.PrenatalBabyResponse

sealed class EditBabyResult {
    sealed class SavePrenatalResult : EditBabyResult() {
        object InProgress : SavePrenatalResult()
        data class Success(val prenatalBabyResponse: PrenatalBabyResponse) : SavePrenatalResult()
        data class Failure(val e: Throwable) : SavePrenatalResult()
    }

    sealed class DeleteResult : EditBabyResult() {
        object InProgress : DeleteResult()
        object Success : DeleteResult()
        data class Failure(val e: Throwable) : DeleteResult()
    }
}
