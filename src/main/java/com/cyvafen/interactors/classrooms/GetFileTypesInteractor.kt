/*
 * Loads the file extensions the evidence service accepts and wraps them as Success, or wraps any
 * error as Failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.EvidenceService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken

import io.reactivex.rxjava3.core.Single

class GetFileTypesInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: EvidenceService
) {

    sealed class Result {
        data class Success(val fileTypes: List<String>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    fun getFileTypes(): Single<Result> {
        // Because of defer, the chat token is read at subscription time, and a throwing read ends
        // up as a Failure.
        return Single.defer { messagesService.getFileTypes(classroomPref.getChatToken()) }
            .map { response ->
                val fileTypes = response.data.map { it.extension }
                Result.Success(fileTypes) as Result
            }.onErrorReturn {
                Result.Failure(it)
            }
    }
}
