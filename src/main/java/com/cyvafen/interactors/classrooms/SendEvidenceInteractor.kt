/*
 * Uploads a list of attachment strings as evidence for a group and maps the reply into a sealed
 * Result, so callers get errors as a Failure value rather than an error signal.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.EvidenceService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.Attachment
import com.cyvafen.model.classrooms.body.EvidenceBody
import io.reactivex.rxjava3.core.Single

class SendEvidenceInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val evidencesService: EvidenceService
) {
    sealed class Result {
        data class Success(private val response: List<Attachment>) : Result()
        data class Failure(private val t: Throwable) : Result()
    }

    fun sendEvidence(attachments: List<String>, groupId: String): Single<Result> {
        val body = EvidenceBody(attachments)

        // defer calls the token getter and the service on each subscription, and anything thrown
        // there becomes an error that onErrorReturn turns into Failure.
        return Single.defer { evidencesService.sendEvidence(classroomPref.getChatToken(), groupId, body) }
            .map<Result> {
                Result.Success(it.data)
            }
            .onErrorReturn {
                Result.Failure(it)
            }
    }
}
