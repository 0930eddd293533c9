/*
 * Sends satisfaction survey answers through ConfigService, passing an authorization header built
 * from the access token held in user preferences.
 */
package com.cyvafen.appkinedu.data.config

import com.cyvafen.api.ConfigService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.inapp.SatisfactionBody
import io.reactivex.rxjava3.core.Single

class ConfigRepo(private val configService: ConfigService,
                 private val userPref: IUserPrefs
) {

    fun answerSatisfactionSurvey(satisfactionBody: SatisfactionBody):
            Single<MessageCodeResponse> {

        // The token is read from preferences on every call, so a token changed after this
        // repository was created is still used.
        return configService.postSatisfactionAnswer("Token token=${userPref.accessToken}", satisfactionBody)
    }
}
