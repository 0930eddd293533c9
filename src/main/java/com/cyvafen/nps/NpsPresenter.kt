package com.cyvafen.nps

import com.cyvafen.nps.repository.NpsRepository
import com.cyvafen.utilities.BasePresenterV2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The older survey's feedback step: saves the score, then sends the comment as the survey's
 * answer, and tells the attached NpsView how it went.
 */
class NpsPresenter @Inject constructor(private val npsRepository: NpsRepository) :
    BasePresenterV2<Any>() {

    private val scope = MainScope()

    /** A dismissed survey sends the score alone. */
    fun sendNpsRate(score: Int, comment: String?, dismissed: Boolean) {
        scope.launch {
            val sent = npsRepository.saveNPSScore(score).first().fold(
                { surveyId ->
                    if (dismissed) Result.success(Unit)
                    else npsRepository.sendAnswers(surveyId, null, comment).first()
                },
                { Result.failure(it) }
            )
            val npsView = view as NpsView
            if (sent.isSuccess) npsView.npsResponse(true) else npsView.showErrorMessage()
        }
    }
}
