/*
 * Runs one user locale update at a time and signals through launchApp when the app should launch.
 * On success it sets two force-regeneration flags in user prefs before posting true; on failure it
 * logs the error and also posts true.
 */
package com.cyvafen.utilitiesandroid.language.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.user.UpdateUserLocaleInteractor
import com.cyvafen.model.events.eventvalues.Source
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class LanguageViewModel(
    private val updateUserLocaleInteractor: UpdateUserLocaleInteractor,
    private val userPrefsV2: IUserPrefsV2
) : ViewModel() {

    private var isLoading = false

    private val _launchApp = MutableLiveData<Boolean>()
    val launchApp: LiveData<Boolean>
        get() = _launchApp

    fun updateUserLocale(source: Source) {
        // isLoading is reset once the update completes, so only calls made while it is running
        // return here.
        if (isLoading) return
        viewModelScope.launch {
            isLoading = true
            updateUserLocaleInteractor
                .updateUserLocale()
                .catch {
                    Timber.tag("Update Locale: Fail")
                        .e(it)
                    isLoading = false
                    _launchApp.postValue(true)
                }
                .collect {
                    // This runs once for each emitted value, so every emission sets the flags and
                    // posts true again.
                    activeForceCreatePlanFlags()
                    when (source) {
                        Source.MENU -> _launchApp.postValue(true)
                        else -> _launchApp.postValue(true)
                    }
                }
            isLoading = false
        }
    }

    /**
     * Marks the DAP and the on-demand plan for forced regeneration through userPrefsV2.
     */
    private fun activeForceCreatePlanFlags() {
        userPrefsV2.apply {
            setForceGenerateDAP(true)
            setForceGenerateOnDemandPlan(true)
        }
    }

}
