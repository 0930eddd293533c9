/*
 * Sends an update of a family member's first and last name, together with the family id from
 * family prefs. The outcome is reduced to a single Boolean emitted from a flow on the injected
 * dispatcher.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.MyFamilyApiV5
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.request.UpdateUserInfoRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateUserInfoDatasource(
    private val myFamilyApiV5: MyFamilyApiV5,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The request takes the last name before the first name, so the argument order below matters.
     */
    fun updateUserInfo(updateUserId: Int, name: String, lastName: String): Flow<Boolean> = flow {
        val response = myFamilyApiV5.updateUserInfo(
            userPrefs.getToken(),
            UpdateUserInfoRequest(
                updateUserId,
                lastName,
                familyPrefs.familyId,
                name
            )
        )
        // Only the HTTP status is reported and the body is ignored; any exception, including one
        // from reading the token, becomes false through catch.
        emit(response.isSuccessful)
    }.catch { emit(false) }
        .flowOn(ioDispatcher)
}
