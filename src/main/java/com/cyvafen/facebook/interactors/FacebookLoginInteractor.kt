/*
 * Turns each login request into a stream of states: it runs the platform login on the given
 * activity, fetches the user's profile with the returned access token, builds a sign-in body and
 * posts it to the auth service. Each request first emits InProgress, and a successful platform
 * login emits FBAuthenticationDone before the server's Success. A cancel maps to Canceled, and a
 * failure or error maps to Error.
 */
package com.cyvafen.facebook.interactors

import android.app.Activity
import com.cyvafen.api.AuthService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.facebook.authentication.LoginHelper
import com.cyvafen.facebook.authentication.LoginResult
import com.cyvafen.facebook.graph.GraphResponseParser
import com.cyvafen.facebook.graph.UserService
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.util.UUIDGenerator
import com.cyvafen.model.facebookAuth.FacebookBody
import com.cyvafen.model.facebookAuth.ProviderData
import com.cyvafen.model.facebookAuth.UserData
import com.cyvafen.model.user.response.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

class FacebookLoginInteractor(
	private val authService: AuthService,
	private val loginHelper: LoginHelper,
	private val userService: UserService,
	private val vidasPrefs: IVidasNewExperiencePrefs,
	private val userPrefs: IUserPrefsV2,
	private val uuidGenerator: UUIDGenerator
) : BaseInteractor<FacebookLoginInteractor.Params, FacebookLoginInteractor.Result>() {

	data class Params(val activity: Activity)

	sealed class Result {
		object InProgress : Result()
		object FBAuthenticationDone : Result()
		object Canceled : Result()
		object Error : Result()
		data class Success(val user: User, val token: String) : Result()
	}

	/**
	 * flatMap merges the inner streams, so overlapping requests run at the same time and their
	 * states can interleave.
	 */
	override val transformer: ObservableTransformer<Params, Result> = ObservableTransformer { upstream ->
		upstream.flatMap { params ->
			loginHelper.login(params.activity)
				.flatMapObservable<Result> {
					when (it) {
						is LoginResult.Success -> userService.getUserData(it.accessToken)
							.map { data ->
								formatRequest(data, it.accessToken.token)
							}
							.flatMap { body ->
								authService.signFacebook(body)
							}
							.map { response ->
								response.data
							}
							.map<Result> { data ->
								Result.Success(data.user, data.token!!)
							}
							.toObservable()
							.startWithItem(Result.FBAuthenticationDone)
						is LoginResult.Canceled -> Observable.just(Result.Canceled)
						is LoginResult.Failure -> Observable.just(Result.Error)
					}
				}
				.onErrorReturn {
					// An exception from the profile fetch, the sign-in call or the mapping becomes
					// one Error item that ends only this request's stream, not the whole
					// transformer.
					Result.Error
				}
				.startWithItem(Result.InProgress)
		}
	}

	private fun formatRequest(data: GraphResponseParser.FacebookUserData, aT: String): FacebookBody {
		val receipt = vidasPrefs.purchaseReceiptData
		// With no stored receipt the body carries 3 and a null receipt; with a receipt it carries
		// null and that receipt.
		val flag = when (receipt == null) {
			true -> 3
			false -> null
		}

		// Each call generates a new random id, and the language is sent both inside the user data
		// and at top level.
		return FacebookBody(
			"Facebook",
			ProviderData(
				aT,
				UserData(
					id = data.id,
					name = data.name,
					firstName = data.firstName,
					lastName = data.lastName,
					email = data.email,
					locale = userPrefs.language
				)
			),
			null,
			null,
			uuidGenerator.random(),
			null,
			null,
			flag,
			receipt,
			userPrefs.language,
			userPrefs.appInstanceId
		)
	}
}
