/*
 * Wraps the Facebook SDK login in an RxJava Single. The login status check runs first. An
 * unexpired token finishes the Single at once. Otherwise performLogin registers the result
 * callbacks before the read-permission login starts. Each outcome is emitted once, as a
 * LoginResult or an error, and downstream observers are switched to the io scheduler.
 */
package com.cyvafen.facebook.authentication

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.LoginStatusCallback
import com.facebook.login.LoginManager
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

open class LoginHelper(private val schedulerProvider: SchedulerProvider,
					   private val callbackManager: CallbackManager) {
	open fun login(activity: Activity): Single<LoginResult> {
		val readPermissions = listOf("public_profile", "email", "user_friends")
		// The login flow starts only after the returned Single is subscribed and no valid token
		// is found.
		val loginManager = LoginManager.getInstance()

		return Single.create<LoginResult> { emitter ->
			loginManager.retrieveLoginStatus(activity, object : LoginStatusCallback {
				override fun onCompleted(accessToken: AccessToken) {
					Timber.v(accessToken.toString())
					// A token that has expired is treated like having no token, and the full login
					// flow starts.
					if (!accessToken.isExpired) {
						emitter.onSuccess(LoginResult.Success(accessToken))
					} else {
						// The callback is registered before the login starts so that the outcome
						// of that login has a listener to reach.
						performLogin(loginManager, emitter)
						loginManager.logInWithReadPermissions(activity, readPermissions)
					}
				}

				override fun onFailure() {
					Timber.tag("LoginHelper").e("onFailure")
					performLogin(loginManager, emitter)
					loginManager.logInWithReadPermissions(activity, readPermissions)
				}

				// A status-check error ends the Single with a Failure value, not an error signal,
				// so subscribers have to check the result type.
				override fun onError(exception: Exception) {
					Timber.tag("LoginHelper").e(exception)
					emitter.onSuccess(LoginResult.Failure(exception))
				}
			})
		}.observeOn(schedulerProvider.io())
	}

	/**
	 * Cancellation and success both reach subscribers as values. A FacebookException in the login
	 * is the only case that ends the Single with an error.
	 */
	open fun performLogin(loginManager: LoginManager, emitter: SingleEmitter<LoginResult>) {
		loginManager.registerCallback(callbackManager, object :
			FacebookCallback<com.facebook.login.LoginResult> {
			override fun onSuccess(result: com.facebook.login.LoginResult) {
				Timber.tag("LoginHelper").e("onSuccess")
				emitter.onSuccess(LoginResult.Success(result.accessToken))
			}

			override fun onCancel() {
				Timber.tag("LoginHelper").e("onCancel")
				emitter.onSuccess(LoginResult.Canceled)
			}

			override fun onError(exception: FacebookException) {
				Timber.tag("LoginHelper").e(exception)
				emitter.onError(exception)
			}
		})
	}
}
