/*
 * Drives the create-family screen. UI actions arrive through onAction, and a create request
 * streams InProgress, Failure or Success results from CreateFamilyDataSource. Each result updates
 * uiState, and a failure or success also emits a one-off Effect. On success, the family's id,
 * name, relationship, owner flag and premium flag are written to familyPrefs, and a premium family
 * switches the user experience to PLAY_PREMIUM. The family data then goes to the third-party
 * helper before navigation is requested.
 */
package com.cyvafen.menu.nofamilyregistered

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.myFamily.CreateFamilyDataSource
import com.cyvafen.model.common.Member
import com.cyvafen.model.common.RoleMember
import com.cyvafen.utilities.CommonError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateFamilyViewModel(
    private val createFamilyDataSource: CreateFamilyDataSource,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an Effect emitted while nothing collects is dropped,
     * and emit suspends until the current collectors take it.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    fun onAction(action: UiAction) {
        when (action) {
            is UiAction.CreateFamilyClicked -> {
                createFamily(action.familyName, action.memberRole)
            }

            // This only hides the banner; the loading and retry flags keep their values.
            UiAction.CloseBannerClicked -> {
                _uiState.update { it.copy(showNoFamilyRegisteredBanner = false) }
            }
        }
    }

    private fun createFamily(familyName: String, relationship: Member) {
        // The work runs in viewModelScope, so collection stops when the view model is cleared, and
        // each click launches its own request.
        viewModelScope.launch {
            createFamilyDataSource.execute(
                params = CreateFamilyDataSource.Params(
                    name = familyName,
                    relationship = relationship
                )
            ).collect { result ->
                when (result) {
                    is CreateFamilyDataSource.Result.Failure -> {
                        _uiState.update { it.copy(isLoading = false, retryVisible = true) }
                        // Only OTHER errors are logged with their exception, but the ShowError
                        // effect below is emitted for every failure.
                        if (result.commonError == CommonError.OTHER) {
                            Timber.e(result.e)
                        }
                        _effect.emit(Effect.ShowError(result.commonError))
                    }

                    is CreateFamilyDataSource.Result.InProgress -> {
                        _uiState.update { it.copy(isLoading = true, retryVisible = false) }
                    }

                    is CreateFamilyDataSource.Result.Success -> {
                        _uiState.update { it.copy(isLoading = false, retryVisible = false) }
                        // The prefs are saved before NavigateToCreateBaby is emitted, so the
                        // family data is already stored by the time navigation is requested.
                        saveFamilyData(
                            familyId = result.familyData.id,
                            familyName = familyName,
                            relationship = relationship,
                            premium = result.familyData.premiumDay
                        )
                        _effect.emit(Effect.NavigateToCreateBaby)
                    }
                }
            }
        }
    }

    private fun saveFamilyData(
        familyId: Int,
        familyName: String,
        relationship: Member,
        premium: Boolean
    ) {
        familyPrefs.familyId = familyId
        familyPrefs.familyName = familyName
        familyPrefs.relationship = relationship
        familyPrefs.setFamilyOwner(true)
        familyPrefs.isPremiumFamily = premium

        // A non-premium result leaves the stored user experience unchanged.
        if (premium) {
            userPrefs.cyvafenUserExperience = CyvafenUserExperience.PLAY_PREMIUM
        }

        // Reports the creator as ADMIN with zero babies and no expiry, and reads the membership
        // plan from familyPrefs after the writes above.
        thirdPartyLibraryHelper.setThirdPartyFamilyData(
            familyData = FamilyData(
                role = RoleMember.ADMIN,
                relationship = relationship,
                babyCount = 0,
                membershipPlan = familyPrefs.membershipPlan,
                expiresOn = null
            )
        )
    }
}
