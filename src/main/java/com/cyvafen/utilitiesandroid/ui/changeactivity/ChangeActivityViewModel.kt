/*
 * Holds a LiveData state that starts as loading and is updated by getSuggestion. getSuggestion
 * launches a coroutine in viewModelScope on the injected dispatcher, collects the interactor's
 * result flow, and posts a suggestion display or an error for each result. Each call starts a new
 * collection and first posts loading again.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity

import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.interactors.activity.LoadActivitySuggestionsInteractor
import com.cyvafen.model.dap.suggestion.SuggestionResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ChangeActivityViewModel(
	private val loadActivitySuggestionsInteractor: LoadActivitySuggestionsInteractor,
	private val ioDispatcher: CoroutineDispatcher
)
	: ViewModel()
{

	/**
	 * Seeding Loading(true) means the first observer sees a loading state before any request has
	 * run.
	 */
	private val _state by lazy {
		MutableLiveData<ActivityDetailPlayerState>().apply {
			value = ActivityDetailPlayerState.Loading(true)
		}
	}

	val state: LiveData<ActivityDetailPlayerState>
		get() = _state

	fun getSuggestion(activityId : Int, changeOption : String, thumbnailFlowId: Int?)
	{
		viewModelScope.launch (ioDispatcher){

			// postValue is used because this coroutine runs on ioDispatcher, and setValue may only
			// be called on the main thread.
			_state.postValue(ActivityDetailPlayerState.Loading(true))
			val data = loadActivitySuggestionsInteractor.getActivitySuggestions(activityId,changeOption)

			data.collect{result ->
				when{
					result.isSuccess ->
					{

						val response = result.getOrNull() as SuggestionResponse
						// A code of "random" marks the suggestions as RANDOM; any other code, null
						// included, gives OK.
						val lookupResult = if (response.code == "random") {
							SuggestionLookupResult.RANDOM
						} else {
							SuggestionLookupResult.OK
						}

						// A null activities list posts nothing, so the state stays at the Loading
						// just posted.
						response.activities?.also {
							_state.postValue(ActivityDetailPlayerState.DisplaySuggestion(it,lookupResult,thumbnailFlowId))
						}

					}

					else -> null
				}

				// For a failed result, a null exception message becomes the text "null" through
				// toString.
				result.exceptionOrNull()?.also {
					// Error
					_state.postValue(ActivityDetailPlayerState.Error(it.message.toString()))
				}

			}

		}

	}

	companion object
	{
		enum class SuggestionLookupResult {
			OK,
			RANDOM
		}
	}



}
