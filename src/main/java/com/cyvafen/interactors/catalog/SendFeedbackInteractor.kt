/*
 * Posts a feedback comment to the catalog service and reduces the outcome to a bare Success or
 * Failure.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import io.reactivex.rxjava3.core.Single

class SendFeedbackInteractor(private val catalogService: CatalogService, private val userPrefs: IUserPrefsV2) {

	sealed class Result {
		object Success: Result()
		object Failure: Result()
	}

	fun sendFeedback(feedback: String): Single<Result> {
		return catalogService.sendFeedback(auth = userPrefs.getToken(), comment = feedback).map {
			// The cast widens the type to Result so that onErrorReturn can supply Failure. Any
			// error is swallowed along with its cause.
			Result.Success as Result
		}.onErrorReturn { Result.Failure }
	}

}
