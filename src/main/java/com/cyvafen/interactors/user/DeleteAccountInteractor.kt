/*
 * Deletes the current user's account by passing the stored token and user id to the user service,
 * returning its Completable unchanged.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken

import io.reactivex.rxjava3.core.Completable

class DeleteAccountInteractor(
    private val userPrefs: IUserPrefsV2,
    private val userService: UserService
) {

    fun deleteAccount(): Completable = userService.deleteUser(userPrefs.getToken(), userPrefs.userId)

}
