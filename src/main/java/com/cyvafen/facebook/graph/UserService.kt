/*
 * Fetches the current user's profile fields from the Graph API as a Single. The request runs when
 * the Single is subscribed. Its response is parsed into user data or turned into an error.
 */
package com.cyvafen.facebook.graph

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import com.facebook.GraphRequest
import io.reactivex.rxjava3.core.Single

open class UserService(private val graphResponseParser: GraphResponseParser) {

	open fun getUserData(accessToken: AccessToken): Single<GraphResponseParser.FacebookUserData> {
		return Single.create<GraphResponseParser.FacebookUserData> { emitter ->
			val graphRequest = GraphRequest.newMeRequest(accessToken, null)
				.also { request ->
					request.parameters = Bundle().also { parameters ->
						parameters.putString(
							"fields",
							"id,first_name,last_name,name,email"
						)
					}
				}

			// This call blocks the subscribing thread until the response arrives, so callers
			// should subscribe off the main thread.
			val response = graphRequest.executeAndWait()
			when {
				// The error check comes first, so a response with an error fails even if it also
				// has JSON.
				response.error != null -> {
					emitter.onError(
						FacebookAuthorizationException(
							"Empty User Data Response(${response.error}"
						)
					)
				}
				response.jsonObject == null -> {
					emitter.onError(Exception("Null GraphRequestResponse"))
				}
				else -> {
					// The branch above has already ruled out a null JSON object here.
					emitter.onSuccess(graphResponseParser.parseFacebookUserResponse(response.jsonObject!!))
				}
			}
		}
	}
}
