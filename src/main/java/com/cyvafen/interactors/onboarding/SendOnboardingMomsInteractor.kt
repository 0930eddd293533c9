package com.cyvafen.interactors.onboarding

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import javax.inject.Inject

class SendOnboardingMomsInteractor @Inject constructor(
    private val userService: UserService,
    private val userPrefsV2: IUserPrefsV2
){

}
