/*
 * Describes the states the update-skill screen can be asked to show. ShowNewSkills and
 * ResponseDismiss report successes, and the classes nested in Error report failures.
 */
package com.cyvafen.initialassessment.update

import com.cyvafen.utilities.CommonError

sealed class UiActionModel {
    data class ShowNewSkills(
        val iaId: Int,
        val skills: List<String>
    ) : UiActionModel()

    data class ResponseDismiss(
        val isSkip: Boolean
    ) : UiActionModel()

    sealed class Error {
        data class RetryPendingAction(
            val error: CommonError,
        ) : UiActionModel()

        /**
         * Keeps the failed dismiss's iaId and isSkip so the same request can be issued again.
         */
        data class RetryDismissAction(
            val errorType: CommonError,
            val iaId: Int,
            val isSkip: Boolean
        ) : UiActionModel()
    }
}
