package com.cyvafen.interactors.onboarding

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SendOnboardingMomsInteractor @Inject constructor(
    private val userService: UserService,
    private val userPrefsV2: IUserPrefsV2
){

    /**
     * Stores one survey answer as the user's custom attribute named after its screen.
     */
    fun sendAnswer(screenName: String, answer: String): Completable =
        userService.sendUserCustomAttributes(userPrefsV2.getToken(), answer, screenName)
}
