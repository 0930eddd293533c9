/*
 * Forwards score saving, answer sending and option loading each to its own interactor, and returns
 * that interactor's Result flow without mapping or catching errors.
 */
package com.cyvafen.nps.repository

import com.cyvafen.interactors.nps.NpsOptionsInteractor
import com.cyvafen.interactors.nps.NpsSendAnswersInteractor
import com.cyvafen.interactors.nps.SubmitNpsScoreInteractor
import com.cyvafen.model.nps.Answer
import kotlinx.coroutines.flow.Flow

class NpsRepository(
    private val submitNpsScoreInteractor: SubmitNpsScoreInteractor,
    private val sendAnswersInteractor: NpsSendAnswersInteractor,
    private val optionsInteractor: NpsOptionsInteractor
) {

    fun saveNPSScore(score: Int): Flow<Result<Int>> = submitNpsScoreInteractor.saveNPSScore(score)

    /**
     * The nullable answer id and comment go on as given, with no check that an answer was chosen.
     */
    fun sendAnswers(
        surveyId: Int,
        selectedAnswerId: Int?,
        comment: String?
    ): Flow<Result<Unit>> = sendAnswersInteractor.sendAnswers(surveyId, selectedAnswerId, comment)

    /**
     * The interactor decides what the Boolean in the Pair means.
     */
    fun getOptions(): Flow<Result<Pair<Boolean, List<Answer>>>> = optionsInteractor.loadNpsOptions()
}
