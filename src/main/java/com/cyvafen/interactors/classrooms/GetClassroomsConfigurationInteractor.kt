/*
 * Reads the classroom configuration for the stored baby id and reports whether individual chats
 * are enabled, as a Kotlin Result.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import io.reactivex.rxjava3.core.Single

class GetClassroomsConfigurationInteractor(
    private val classroomsService: ClassroomsService,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2
) {
    fun getConfiguration() : Single<Result<Boolean>> {
        // The token and baby id are read when getConfiguration runs, not at subscription. A null
        // individualChats counts as enabled and gives success(true).
        return classroomsService.getClassroomConfiguration(
            userPrefs.getToken(),
            babyPrefs.babyId
        ).map { response ->
            Result.success(response.centerConfiguration.individualChats ?: true)
        }.onErrorReturn { Result.failure(it) }
    }
}
