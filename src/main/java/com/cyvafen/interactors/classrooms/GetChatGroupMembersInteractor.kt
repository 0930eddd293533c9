package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.response.GroupMember
import com.cyvafen.model.classrooms.response.GroupRole
import io.reactivex.rxjava3.core.Single

class GetChatGroupMembersInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService,
    private val userPrefsV2: IUserPrefsV2
) {

    sealed class Result {
        data class Success(
            val totalPages: Int,
            val totalItems: Int,
            val currentPage: Int,
            val data: List<GroupMember>
        ) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    fun getChatGroupMembers(chatId: String, page: Int) : Single<Result> {
        return Single.defer { messagesService.getChatGroupMembers(classroomPref.getChatToken(), chatId, page) }
            .map { response ->
                // The backend's own entry for the user leaves the list on every page
                val mine = response.data.find { it.id == classroomPref.chatPersonId }
                mine?.let { (response.data as MutableList).remove(it) }
                // Insert me in case of first page
                if (page == 1) {
                    // The local user is added at index 0 from stored prefs, so response.data must
                    // be mutable. A null chatPersonId leaves the id empty. It keeps the groups the
                    // backend lists for the user, which leaving the chat removes.
                    (response.data as MutableList).add(0, GROUP_MEMBER_ME.copy(
                        id = classroomPref.chatPersonId ?: "",
                        firstName = userPrefsV2.userName,
                        lastNamePaternal = userPrefsV2.userLastName,
                        synchronizedGroups = mine?.synchronizedGroups
                    ))
                }
                // If meta is missing, all three counts fall back to 1. totalPages is taken from
                // meta.lastPage.
                Result.Success(
                    response.meta?.lastPage ?: 1,
                    response.meta?.total ?: 1,
                    response.meta?.currentPage ?: 1,
                    response.data
                ) as Result
            }
            .onErrorReturn { Result.Failure(it) as Result }
    }

    companion object {
        /**
         * This entry is a template. Each call copies it and replaces only id, firstName,
         * lastNamePaternal and synchronizedGroups; every other field keeps the value given here.
         */
        private val GROUP_MEMBER_ME = GroupMember(
            "",
            "",
            "",
            "me",
            "",
            null,
            GroupRole(
                "1",
                "me",
                "",
                "",
                ""
            ),
            "",
            "",
            ""
        )
    }
}
