/*
 * Drives the family menu screen. UI actions pass through onUiAction to analytics calls and
 * repository requests, and every result is folded into one UiState flow, while one-shot signals go
 * out through a separate effect flow. Repository work runs in viewModelScope on the injected IO
 * dispatcher, and each request sets isLoading before collecting and clears it on success or
 * failure. Family changes chain into getFamilies to reload the list, membership changes chain into
 * getFamilyMembers, and choosing or defaulting a family writes familyPrefs.familyId before the
 * navigator relaunches the app.
 */
package com.cyvafen.menu.myFamily

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.common.Member
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilities.addfamilymember.AddBabyFlow
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.common.providers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both dispatchers are injected rather than fixed, so the caller decides where repository
 * collection (ioDispatcher) and effect emission (mainDispatcher) run.
 */
class MyFamilyViewModel(
    private val myFamilyRepository: MyFamilyRepository,
    private val navigator: INavigator,
    private val userExperienceHelper: UserExperienceHelper,
    private val babyPrefs: IBabyPrefs,
    private val familyPrefs: IFamilyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * The initial state is read synchronously from the three preference stores at construction, so
     * cached baby, family name, user and role show before any fetch completes; getFamilies later
     * overwrites familyName and membershipRoleId with the resolved family.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            isLoading = false,
            babyId = babyPrefs.babyId,
            familyName = familyPrefs.familyName,
            userId = userPrefsV2.userId,
            membershipRoleId = familyPrefs.membershipRoleId,
        ),
    )
    /**
     * Read-only view for the screen; every change goes through _uiState.update, which applies each
     * copy atomically against the latest value even when several coroutines write at once.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is lost;
     * the screen has to be collecting before actions that post effects.
     */
    private val _effect = MutableSharedFlow<MyFamilyEffect>()
    val effect = _effect.asSharedFlow()

    /**
     * Single entry point for the screen. Most branches log analytics before starting the work; the
     * leave-family branch launches first and logs after, but since leaveFamily only launches a
     * coroutine, both happen in the same call.
     */
    fun onUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnAddBabyClicked -> {
                eventAddBaby()
                initAddBabyFlow()
            }
            // No analytics event is logged for a plain refresh.
            UiAction.FetchFamilies -> getFamilies()
            is UiAction.OnUpdateFamilyName -> {
                eventEditFamilyName()
                updateFamilyName(uiAction.familyName, uiAction.accountId)
            }
            is UiAction.OnDeleteFamily -> {
                eventDeleteFamily()
                deleteFamily(uiAction.familyId)
            }
            is UiAction.onLeaveFamily -> {
                leaveFamily(uiAction.familyId, uiAction.membershipId)
                eventLeaveFamily()
            }
            is UiAction.OnSetDefaultFamily -> {
                eventMenuFamilyDefault()
                setDefaultFamily(uiAction.familyId)
            }
            is UiAction.OnSelectedFamily -> {
                // The id is stored synchronously before switchFamily launches, so it is already in
                // familyPrefs when navigator.reLaunchApp runs.
                familyPrefs.familyId = uiAction.familyId
                switchFamily()
            }
            is UiAction.OpenBottomSheet -> {
                // Analytics fire only when the sheet opens; closing it just clears the flag.
                if (uiAction.isOpen) eventFamiliesBottomSheet()
                _uiState.update { it.copy(isBottomSheetOpen = uiAction.isOpen) }
            }

            is UiAction.OnMemberClick -> {
                // Opens the edit-member sheet and remembers which member it edits; the flag is
                // later cleared by a successful update or deletion.
                eventEditEmber()
                _uiState.update {
                    it.copy(
                        isEditMemberOpen = true,
                        selectedMember = uiAction.member,
                    )
                }
            }

            is UiAction.OpenEditMemberBottomSheet -> {
                // Only the open flag changes; selectedMember keeps its last value after the sheet
                // closes.
                _uiState.update { it.copy(isEditMemberOpen = uiAction.isOpen) }
            }

            is UiAction.OnSaveChangedMemberInfo -> {
                // Which repository calls run, if any, is decided inside saveChanges from the two
                // change flags.
                saveChanges(
                    membershipId = uiAction.membershipId,
                    memberUserId = uiAction.memberUserId,
                    role = uiAction.role,
                    relationship = uiAction.relationship,
                    name = uiAction.name,
                    lastName = uiAction.lastName,
                    userInfoChanged = uiAction.isUserInfoChanged,
                    membershipInfoChanged = uiAction.membershipInfoChanged,
                )
            }
            is UiAction.OnDeleteMembership -> {
                eventDeleteMember()
                deleteFamilyMembership(uiAction.membershipId)
            }
        }
    }

    /**
     * Public and not reached through onUiAction, so the screen starts it directly. Each emission
     * of the repository flow replaces the baby list. Only failures wrapped in the Result are
     * handled here, since this chain has no catch operator.
     */
    fun getBabies() = viewModelScope.launch(ioDispatcher) {
        _uiState.update { it.copy(isLoading = true) }
        myFamilyRepository.getBabies().collect { result ->
            result.fold(
                onSuccess = { babies ->
                    _uiState.update { it.copy(isLoading = false, babies = babies) }
                },
                onFailure = { throwable ->
                    Timber.tag("get last tracks").e("Error:$throwable")
                    _uiState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    /**
     * Logs the change event, then relaunches; reLaunchApp is called from the IO dispatcher, not
     * the main one.
     */
    private fun switchFamily() = viewModelScope.launch(ioDispatcher) {
        eventChangeFamily()
        navigator.reLaunchApp()
    }

    /**
     * Two failure paths exist: exceptions thrown by the flow go to catch, and Result failures go
     * to onFailure. Both only clear isLoading, so the previous family list stays on screen.
     */
    internal fun getFamilies() = viewModelScope.launch(ioDispatcher) {
        _uiState.update { it.copy(isLoading = true) }
        myFamilyRepository.getFamilies()
            .catch { e ->
                Timber.tag("get families").e("Error fetching families: $e")
                _uiState.update { it.copy(isLoading = false) }
            }
            .collect { result ->
                result.fold(
                    onSuccess = { successResponse ->
                        val families = successResponse?.families ?: emptyList()
                        val lastViewedId = successResponse?.lastViewed?.familyId
                        if (families.isEmpty()) {
                            // With no families the screen is sent to the create-family flow and
                            // the bottom sheet is closed; families in state is not touched, so
                            // whatever list was there before remains.
                            postEffect(MyFamilyEffect.OpenCreateFamilyFlow)
                            _uiState.update { it.copy(isLoading = false, isBottomSheetOpen = false) }
                            // Nothing else to show for this emission
                            return@collect
                        }
                        val defaultFamily =
                            families.find { it.id.toLong() == familyPrefs.familyId.toLong() }
                                ?: families.find { it.id.toLong() == lastViewedId }
                                ?: families.find { it.membership.defaultAccount }
                                ?: families.first()

                        familyPrefs.membershipRoleId = defaultFamily.membership.role
                        familyPrefs.relationship = Member.fromId(defaultFamily.membership.relationship)

                        _uiState.update {
                            // The active family is picked in order: the one whose id matches
                            // familyPrefs.familyId, then the lastViewed id, then the membership
                            // flagged defaultAccount, then the first in the list. Ids are compared
                            // as Long on both sides. Example: stored id 7, ids [3, 5], lastViewed
                            // 5: no match for 7, so family 5 wins, and its role and relationship
                            // (mapped through Member.fromId) were just written to familyPrefs.
                            it.copy(
                                isLoading = false,
                                families = families,
                                lastViewed = successResponse?.lastViewed,
                                familyName = defaultFamily.name,
                                membershipRoleId = defaultFamily.membership.role,
                            )
                        }
                    },
                    onFailure = { throwable ->
                        _uiState.update { it.copy(isLoading = false) }
                        Timber.tag("get families").e("Error:$throwable")
                    },
                )
            }
    }

    /**
     * Navigation needs both the user and the family shown in the menu to be premium; otherwise an
     * OpenPP effect is posted. When the family cannot take another prenatal profile the flow is
     * MENU_BORN, else DEFAULT, and the current familyPrefs.familyId is passed as entryPointId. The
     * analytics in eventAddBaby use a separate check, userPrefsV2.isPremium.
     */
    private fun initAddBabyFlow() {
        if (userExperienceHelper.isPremiumUser && familyPrefs.familyInMenuViewIsPremium) {
            navigator.goToAddBaby(
                entryPoint = EntryPoint.AddBaby,
                skipIntro = true,
                addBabyFlow = if (!familyPrefs.userCanAddANewPrenatal) AddBabyFlow.MENU_BORN else AddBabyFlow.DEFAULT,
                source = Source.MENU,
                entryPointId = familyPrefs.familyId,
            )
        } else {
            postEffect(MyFamilyEffect.OpenPP)
        }
    }

    /**
     * The repository flow yields a Boolean. On true, loading clears and getFamilies starts a new
     * coroutine that reloads the list and refreshes familyName from the resolved family, setting
     * isLoading true again while it runs. On false only loading clears and the old name stays.
     */
    private fun updateFamilyName(familyName: String, accountId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            myFamilyRepository.updateFamilyName(familyName, accountId)
                .collect { success ->
                    if (success) {
                        _uiState.update { it.copy(isLoading = false) }
                        Timber.tag("MyFamilyViewModel").d("Family name updated to: $familyName for family ID: $accountId")
                        // Refrescar la lista de familias después de la actualización
                        getFamilies()
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                        Timber.tag("MyFamilyViewModel").e("Failed to update family name: $familyName for family ID: $accountId")
                    }
                }
        }
    }

    /**
     * After a successful delete, getFamilies reloads the list; if no families remain, that reload
     * posts OpenCreateFamilyFlow and closes the bottom sheet.
     */
    private fun deleteFamily(familyId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            myFamilyRepository.deleteFamily(familyId)
                .catch { e -> Timber.tag("delete family").e("Error deleting family: $e") }
                .collect { result ->
                    result.fold(
                        onSuccess = { responseBody ->
                            _uiState.update { it.copy(isLoading = false) }
                            Timber.tag("delete family").d("Family deleted successfully: $responseBody")
                            // Refrescar la lista de familias después de la eliminación
                            getFamilies()
                        },
                        onFailure = { throwable ->
                            _uiState.update { it.copy(isLoading = false) }
                            Timber.tag("delete family").e("Error:$throwable")
                        },
                    )
                }
        }
    }

    /**
     * In the success branch isLoading is left set; the getFamilies reload that follows sets it
     * again and clears it when that fetch finishes.
     */
    private fun leaveFamily(familyId: Int, membershipId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            myFamilyRepository.leaveFamily(familyId, membershipId)
                .catch { e -> Timber.tag("leave family").e("Error leaving family: $e") }
                .collect { result ->
                    result.fold(
                        onSuccess = { responseBody ->
                            Timber.tag("leave family").d("Family left successfully: $responseBody")
                            // Refrescar la lista de familias después de salir
                            getFamilies()
                        },
                        onFailure = { throwable ->
                            _uiState.update { it.copy(isLoading = false) }
                            Timber.tag("leave family").e("Error:$throwable")
                        },
                    )
                }
        }
    }

    /**
     * On success the chosen id becomes familyPrefs.familyId and the app is relaunched, so any
     * later getFamilies picks this family first in its selection order. On failure the stored id
     * is left unchanged and nothing is relaunched.
     */
    private fun setDefaultFamily(familyId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            myFamilyRepository.setDefaultFamily(familyId)
                .catch { e -> Timber.tag("set default family").e("Error setting default family: $e") }
                .collect { result ->
                    result.fold(
                        onSuccess = { responseBody ->
                            _uiState.update { it.copy(isLoading = false) }
                            Timber.tag("set default family").d("Default family set successfully: $responseBody")
                            // Actualizar familyId en familyPrefs
                            familyPrefs.familyId = familyId
                            navigator.reLaunchApp()
                        },
                        onFailure = { throwable ->
                            _uiState.update { it.copy(isLoading = false) }
                            Timber.tag("set default family").e("Error:$throwable")
                        },
                    )
                }
        }
    }

    /**
     * Each successful emission replaces the memberships list, with a null response treated as
     * empty. It runs after member updates and deletion, so isLoading turns true again briefly
     * right after those clear it.
     */
    internal fun getFamilyMembers() = viewModelScope.launch(ioDispatcher) {
        _uiState.update { it.copy(isLoading = true) }
        myFamilyRepository.getFamilyMemberships().collect { membershipResult ->
            membershipResult.fold(
                onSuccess = { membershipResponse ->
                    val memberships = membershipResponse?.memberships ?: emptyList()
                    _uiState.update { it.copy(isLoading = false, memberships = memberships) }
                },
                onFailure = { throwable ->
                    Timber.tag("get family members").e("Error:$throwable")
                    _uiState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    /**
     * Sends a post event
     *
     * @param effect -> Effect to be emitted
     */
    private fun postEffect(effect: MyFamilyEffect) {
        // Emission runs in its own coroutine on the main dispatcher, so callers on the IO
        // dispatcher return at once instead of suspending until a collector takes the effect.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * When both flags are set, two independent coroutines start and run concurrently. Each toggles
     * isLoading and each calls getFamilyMembers on success, so the member list can be fetched
     * twice. With neither flag set, nothing happens and the edit sheet stays open.
     */
    fun saveChanges(
        membershipId: Int,
        memberUserId: Int,
        role: Int,
        relationship: Int,
        name: String,
        lastName: String,
        userInfoChanged: Boolean,
        membershipInfoChanged: Boolean,
    ) {
        if (userInfoChanged && membershipInfoChanged) {
            // Llama a ambas funciones
            updateMemberUserInfo(name, lastName, memberUserId)
            updateMembershipInfo(membershipId, role, relationship)
        } else if (userInfoChanged) {
            updateMemberUserInfo(name, lastName, memberUserId)
        } else if (membershipInfoChanged) {
            updateMembershipInfo(membershipId, role, relationship)
        }
    }

    fun updateMembershipInfo(
        memberId: Int,
        roleId: Int,
        relationshipId: Int,
    ) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            // The family id is read only for the log messages; the repository call takes just the
            // role, relationship and membership id.
            val familyId = familyPrefs.familyId
            myFamilyRepository.updateMembership(roleId, relationshipId, memberId)
                .collect { success ->
                    if (success) {
                        // The edit sheet closes only on success, so after a failure it stays open
                        // with the member still selected.
                        _uiState.update { it.copy(isLoading = false, isEditMemberOpen = false) }
                        Timber.tag("MyFamilyViewModel").d("Member updated: $memberId in family ID: $familyId")
                        getFamilyMembers()
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                        Timber.tag("MyFamilyViewModel").e("Failed to update member: $memberId in family ID: $familyId")
                    }
                }
        }
    }

    /**
     * Same shape as updateMembershipInfo, but it targets the member's user record by memberUserId
     * and sends the first and last name.
     */
    fun updateMemberUserInfo(name: String, lastName: String, memberUserId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            val familyId = familyPrefs.familyId
            myFamilyRepository.updateUserInfo(memberUserId, name, lastName)
                .collect { success ->
                    if (success) {
                        _uiState.update { it.copy(isLoading = false, isEditMemberOpen = false) }
                        Timber.tag("MyFamilyViewModel").d("User updated: $memberUserId in family ID: $familyId")
                        getFamilyMembers()
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                        Timber.tag("MyFamilyViewModel").e("Failed to update userId: $memberUserId in family ID: $familyId")
                    }
                }
        }
    }

    /**
     * Success closes the edit sheet and reloads memberships; selectedMember in state is not
     * cleared. A thrown exception is only logged in catch.
     */
    private fun deleteFamilyMembership(membershipId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            myFamilyRepository.deleteFamilyMembership(membershipId)
                .catch { e -> Timber.tag("delete family member").e("Error deleting family membership: $e") }
                .collect { result ->
                    result.fold(
                        onSuccess = { responseBody ->
                            _uiState.update { it.copy(isLoading = false, isEditMemberOpen = false) }
                            Timber.tag("delete family member").d("Family membership deleted successfully: $responseBody")
                            // Refresh the membership list
                            getFamilyMembers()
                        },
                        onFailure = { throwable ->
                            _uiState.update { it.copy(isLoading = false) }
                            Timber.tag("delete family member").e("Error:$throwable")
                        },
                    )
                }
        }
    }

    /**
     * Log Menu Family Home
     */
    fun SMenuFamilyHome() {
        // Public and not triggered by onUiAction, so the screen calls it directly; it goes to both
        // Mixpanel and Firebase.
        eventLogger.logEvent(
            event = AnalyticEvent.MENU_FAMILY_HOME,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    /**
     * Log Event Add Baby
     */
    private fun eventAddBaby() {
        // When userPrefsV2.isPremium is false the event is skipped, but onUiAction still calls
        // initAddBabyFlow, whose gate reads userExperienceHelper and familyPrefs instead.
        if (!userPrefsV2.isPremium) return
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_ADD_BABY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SOURCE to Source.MENU.value),
        )
    }

    /**
     * Log Menu Family Default
     */
    private fun eventMenuFamilyDefault() {
        // Logged before the default-family request is launched, so it is recorded even if that
        // request fails.
        eventLogger.logEvent(
            event = AnalyticEvent.MENU_FAMILY_DEFAULT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    /**
     * Log Menu Family Profile
     */
    private fun eventFamiliesBottomSheet() {
        // Despite the method name, this logs MENU_FAMILY_PROFILE, and only when the families
        // bottom sheet is being opened.
        eventLogger.logEvent(
            event = AnalyticEvent.MENU_FAMILY_PROFILE,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    /**
     * Log Event Leave Family
     */
    private fun eventLeaveFamily() {
        // Logged right after leaveFamily launches its coroutine, whatever the outcome of the
        // request.
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_LEAVE_FAMILY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    /**
     * Log Event Change Family
     */
    private fun eventChangeFamily() {
        // Runs inside switchFamily's coroutine on the IO dispatcher, just before the relaunch.
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_CHANGE_FAMILY_PROFILE,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    /**
     * Log Event Delete Family
     */
    private fun eventDeleteFamily() {
        // Logged before the delete request starts, so failures are counted too.
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_DELETE_FAMILY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    /**
     * Log S Menu Edit Member
     */
    private fun eventEditEmber() {
        // Logged when a member row is clicked, before the edit sheet state is updated.
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_S_MENU_EDIT_MEMBER,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    /**
     * Log Event Delete Member
     */
    private fun eventDeleteMember() {
        // Carries the menu source and is logged before the membership deletion starts, whatever
        // its result.
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_DELETE_MEMBER,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SOURCE to Source.MENU.value),
        )
    }

    /**
     * Log Event Edit Family Name
     */
    private fun eventEditFamilyName() {
        // Carries the menu source and is logged before the rename request, whatever its result.
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_EDIT_FAM_NAME,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SOURCE to Source.MENU.value),
        )
    }

    /**
     * Log Event Menu Profile
     */
    fun eventSettingsClicked() {
        // The provider set comes from the shared providers() helper instead of the fixed Mixpanel
        // and Firebase pair used by the other events here.
        eventLogger.logEvent(
            event = AnalyticEvent.EVENT_MENU_PROFILE,
            providers = providers(),
        )
    }

    /**
     * Log Menu Add Member Banner
     */
    fun eventAddMemberBanner() {
        // cyvafenType is sent along with the source, so this event can be split by user type.
        eventLogger.logEvent(
            event = AnalyticEvent.MENU_ADD_MEMBER_BANNER,
            providers = providers(),
            params = mapOf(
                EventParam.SOURCE to Source.MENU.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            ),
        )
    }
}
