/*
 * Fetches the saved messages for the current user and profile as a cold flow on the injected
 * dispatcher, then groups them by the day they were created. Each collection makes one request and
 * emits one Result: either a map keyed by dd/MM/yyyy on success, or a failure for a non-successful
 * response or for any exception thrown upstream.
 */
package com.cyvafen.interactors.chatgpt

import com.cyvafen.api.GPTService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.gpt.response.SavedMessage
import com.cyvafen.utilities.convertDateStringFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SavedMessageInteractor(
    private val chatGptService: GPTService,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun savedAnswers(): Flow<Result<Map<String, List<SavedMessage>>>> = flow {
        // A prenatal profile sends its id as pregnancyId rather than in the positional slot.
        val response = if (!babyPrefs.isPrenatal) {
            chatGptService.getSavedMessages(userPrefs.getUserId(), babyPrefs.getBabyId())
        } else {
            chatGptService.getSavedMessages(userPrefs.getUserId(), pregnancyId = babyPrefs.getBabyId())
        }
        if (response.isSuccessful) {
            // A missing body or a null list becomes an empty map, so an empty result still counts
            // as success.
            val list = response.body()?.savedMessages ?: emptyList()
            emit(Result.success(groupMessagesByDate(list)))
        } else {
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    private fun groupMessagesByDate(list: List<SavedMessage>): Map<String, List<SavedMessage>> {
        // groupBy keeps the response order inside each day and orders the keys by first
        // appearance; the output pattern drops the time part of createdAt.
        return list.groupBy { answer ->
            convertDateStringFormat(
                dateToConvert = answer.createdAt,
                inputDateFormat = "yyyy-MM-dd HH:mm:ss.SSS",
                outputDateFormat = "dd/MM/yyyy"
            )
        }
    }

    companion object
}
