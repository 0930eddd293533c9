/*
 * Builds the home feed screen in Jetpack Compose from one immutable TapState snapshot. Every user
 * interaction is forwarded as a UiAction through a single callback. TapScreen collects the view
 * model's state and hands it to TapScreenContent, which draws a fixed header, a vertically
 * scrolling list of sections and a snackbar host. Dialogs and bottom sheets are drawn ahead of the
 * feed when their flags are set. The prenatal and classroom parameters decide which sections
 * appear, and the live-class list decides where the in-feed banners go.
 */
package com.cyvafen.tapv2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.todayplan.R
import com.cyvafen.tapv2.dialogs.BabyListBottomSheet
import com.cyvafen.tapv2.dialogs.ConvertToPremiumDialog
import com.cyvafen.tapv2.dialogs.EntryBottomSheets
import com.cyvafen.tapv2.dialogs.PersonalizeDialog
import com.cyvafen.tapv2.item.Activities
import com.cyvafen.tapv2.item.BabyTrackerShortcuts
import com.cyvafen.tapv2.item.FeedHeader
import com.cyvafen.tapv2.item.InTapBannerCard
import com.cyvafen.tapv2.item.OnDemandClasses
import com.cyvafen.tapv2.item.PlanComponent
import com.cyvafen.tapv2.item.RemainingLivesDialog
import com.cyvafen.tapv2.item.SectionHeaderDivider
import com.cyvafen.tapv2.item.TapBanner
import com.cyvafen.tapv2.item.TodayLiveClasses
import com.cyvafen.tapv2.item.babyphase.BabyPhase
import com.cyvafen.tapv2.item.liveevent.components.CurrentLiveEvents
import com.cyvafen.tapv2.item.parenting.ParentingCarousel
import com.cyvafen.tapv2.item.pregnancyessentials.EssentialsCarousel
import com.cyvafen.tapv2.item.recommendedcontent.GenericRecommendedContent
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.tapv2.utils.isClassToday
import com.cyvafen.utilitiesandroid.compose.ArticleCollectionsContent
import com.cyvafen.utilitiesandroid.compose.ParentingContent
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ads.AdBanner

/**
 * Stateful entry point. It keeps no UI state of its own and only links the view model's state to
 * the stateless content composable, so previews and tests can call TapScreenContent directly with
 * fake data.
 */
@Composable
fun TapScreen(
    viewModel: TapViewModel,
    chatGptIconOn: Boolean,
    isPrenatal: Boolean,
    isClassroomUser: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // The delegate recomposes this function with the latest TapState on every emission of the view
    // model's state stream, so all sections below always read one consistent snapshot.
    val tapState by viewModel.state.collectAsState()
    TapScreenContent(
        tapState = tapState,
        isPrenatal = isPrenatal,
        isClassroomUser = isClassroomUser,
        chatGptIconOn = chatGptIconOn,
        onUiAction = onUiAction
    )
}

/**
 * Stateless renderer for one TapState. It never changes tapState. Anything that should persist
 * beyond this composition is sent out through onUiAction, and the caller must feed back the
 * resulting state. Only the dialog visibility flags below are held locally.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TapScreenContent(
    tapState: TapState,
    chatGptIconOn: Boolean,
    isPrenatal: Boolean,
    isClassroomUser: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // This scope lives as long as this composable, which lets EntryBottomSheets launch suspending
    // work such as showing a snackbar after the sheet's callbacks return.
    val scope = rememberCoroutineScope()
    // There is one host for the whole screen, remembered across recompositions. The same instance
    // is shown at the bottom of the Box, so snackbars raised from the entry sheets appear there.
    val snackbarHostState = remember { SnackbarHostState() }
    // The key makes this a local copy that is rebuilt whenever tapState.openPersonalizeDialog
    // changes. The dialog can then close at once on dismiss without waiting for new state. If the
    // state value stays true after a local dismiss, the dialog stays hidden until that field
    // changes again.
    val openPersonalizeDialog = remember(tapState.openPersonalizeDialog) {
        mutableStateOf(tapState.openPersonalizeDialog)
    }
    val openConvertToPremiumDialog = remember(tapState.openConvertToPremiumDialog) {
        mutableStateOf(tapState.openConvertToPremiumDialog)
    }
    // Unlike the other flags, this one is not driven by TapState and starts false. The
    // MutableState object itself is handed to FeedHeader, so that composable can read or write it
    // to open the lives dialog.
    val showLivesDialog = remember { mutableStateOf(false) }
    // This follows the same keyed pattern as the dialog flags: it resets to
    // tapState.showAddEntryBottomSheet each time that field changes. Nothing in this function sets
    // it to false.
    val showAddEntryBottomSheet = remember(tapState.showAddEntryBottomSheet) {
        mutableStateOf(tapState.showAddEntryBottomSheet)
    }

    // Both buttons hide the dialog and report OnPersonalizeDialogClosed. Accept first starts the
    // premium flow tagged with the personalize source, so that action is sent before the close
    // action.
    if (openPersonalizeDialog.value) {
        PersonalizeDialog(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp),
            onDismiss = {
                openPersonalizeDialog.value = false
                onUiAction(UiAction.OnPersonalizeDialogClosed)
            },
            onAccept = {
                onUiAction(UiAction.OnOpenPremiumProcess(Source.PERSONALIZE_MODAL))
                openPersonalizeDialog.value = false
                onUiAction(UiAction.OnPersonalizeDialogClosed)
            }
        )
    }

    // Only the button starts the premium flow, tagged as PROGRESS_IA. Both paths just clear the
    // local flag and send no close action.
    if (openConvertToPremiumDialog.value) {
        ConvertToPremiumDialog(onButtonClick = {
            onUiAction(UiAction.OnOpenPremiumProcess(Source.PROGRESS_IA))
            openConvertToPremiumDialog.value = false
        }, onDismiss = {
            openConvertToPremiumDialog.value = false
        })
    }

    // The pair's first value is passed as the available lives and its second as the maximum. The
    // trailing lambda is the dismiss callback, which only clears the local flag.
    if (showLivesDialog.value) {
        RemainingLivesDialog(
            availableLives = tapState.purchaseLives.first,
            maxLives = tapState.purchaseLives.second,
        ) {
            showLivesDialog.value = false
        }
    }

    // Visibility here comes straight from TapState, with no local copy. Dismissing sends
    // OnShowBabyListBottomSheet(false), and the sheet goes away only once the state comes back
    // with the flag cleared. An edit callback with a null baby sends nothing.
    if (tapState.showBabyListBottomSheet) {
        val currentBabyId = tapState.currentBabyId
        BabyListBottomSheet(
            tapState = tapState,
            currentBabyId = currentBabyId,
            onAddBabyClicked = {
                onUiAction(UiAction.OnAddBabyClicked)
            },
            onEditBabyClicked = {
                it?.let { baby -> onUiAction(UiAction.OnChangeBabyProfile(baby)) }
            },
            onDismiss = {
                onUiAction(UiAction.OnShowBabyListBottomSheet(false))
            },
        )
    }

    // The sheet gets the scope and snackbar host so it can post messages to the host drawn at the
    // bottom of this screen.
    if (showAddEntryBottomSheet.value) {
        EntryBottomSheets(tapState, scope, snackbarHostState, onUiAction)
    }

    // Inside this Box, the feed Column is laid out first and the SnackbarHost last. This stacks
    // snackbars on top of the feed content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // Prenatal users see a fixed localized title in the header. Everyone else sees the
            // current baby's name from state.
            val babyName = if (isPrenatal) {
                stringResource(R.string.tap_feed_header)
            } else {
                tapState.babyName
            }
            // The header, the optional banner and the shadow sit outside the scrolling column, so
            // they stay fixed while the feed below scrolls.
            FeedHeader(
                tapState = tapState,
                title = babyName,
                isFreemiumUser = tapState.userIsFreemium,
                remainingLives = tapState.purchaseLives.second,
                showLivesDialog = showLivesDialog,
                isBabyListOpen = tapState.showBabyListBottomSheet,
                onBabyListClicked = {
                    onUiAction(UiAction.OnShowBabyListBottomSheet(true))
                },
                onUiAction = onUiAction
            )
            // The safe call makes a null banner count as hidden, the same as show being false.
            if (tapState.tapBanner?.show == true) {
                TapBanner(tapBanner = tapState.tapBanner, onUiAction = onUiAction)
            }
            Shadow(height = 8.dp)
            // The whole feed is one scrolling Column rather than a lazy list, so every section is
            // composed each time, whether or not it is on screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty live-event list removes this section entirely instead of leaving an
                // empty card.
                if (tapState.currentLiveEvents.isNotEmpty()) {
                    CurrentLiveEvents(
                        modifier = Modifier
                            .padding(16.dp),
                        currentLiveEvents = tapState.currentLiveEvents,
                        onUiAction = onUiAction
                    )
                }

                if (isPrenatal) {
                    BabyPhase(
                        modifier = Modifier
                            .padding(16.dp),
                        phase = tapState.babyPhase,
                        isLoading = tapState.isDynamicContentLoading,
                        onUiAction = onUiAction
                    )
                }

                // This section is always shown, for every kind of user. While tapState.isLoading
                // is true it gets the loading flag, and its height is fixed at 160 dp.
                GenericRecommendedContent(
                    modifier = Modifier
                        .padding(16.dp)
                        .height(160.dp),
                    content = tapState.recommendedContent,
                    isLoading = tapState.isLoading,
                    onUiAction = onUiAction
                )

                // This picks one of three layouts. A classroom user who is not prenatal gets
                // on-demand classes. A prenatal user gets the essentials and parenting carousels.
                // Every other user gets an activity plan. The classroom check only applies when
                // isPrenatal is false.
                if (isClassroomUser && !isPrenatal) {
                    OnDemandClasses(
                        classes = tapState.onDemandClasses,
                        isLoading = tapState.areOnDemandClassesLoading,
                        centerName = tapState.centerName,
                        onUiAction = onUiAction
                    )
                } else if (isPrenatal) {
                    EssentialsCarousel(
                        activityContent = tapState.essentials,
                        isPrenatal = true,
                        onUiAction = onUiAction,
                        isLoading = tapState.isDynamicContentLoading
                    )
                    ParentingCarousel(
                        content = tapState.parentingActivities,
                        onUiAction = onUiAction,
                        isLoading = tapState.isDynamicContentLoading
                    )
                } else {
                    // The isPrenatal parameter is false on this branch, so the choice between
                    // Activities and PlanComponent depends only on the separate
                    // tapState.isPrenatal flag.
                    if (tapState.isPrenatal) {
                        Activities(
                            isPrenatal = tapState.isPrenatal,
                            babyName = tapState.babyName,
                            items = tapState.currentPlan,
                            isLoading = tapState.isCurrentActivityPlanLoading,
                            onUiAction = onUiAction,
                        )
                    } else {
                        PlanComponent(
                            userIsFreeTrial = tapState.userIsFreeTrial,
                            data = tapState.planData,
                            babyName = tapState.babyName,
                            userIsFreemium = tapState.userIsFreemium,
                            isLoading = tapState.isCurrentActivityPlanLoading,
                            showMilestones = tapState.showMilestones,
                            onUiAction = onUiAction
                        )
                    }
                }

                // Tracker shortcuts appear only for users who are not prenatal, in an 80 dp row.
                if (!isPrenatal) {
                    BabyTrackerShortcuts(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .height(80.dp),
                        tapState = tapState,
                        onUiAction = onUiAction
                    )
                }
                // Banner index 0 is placed here unconditionally. Indexes 1 and 2 move depending on
                // the live-class list below.
                InTapBannerCard(
                    banners = tapState.inTapBanners,
                    index = 0,
                    isLoading = tapState.isLoading,
                    onUiAction = onUiAction
                )

                // Live classes happening today are shown here; otherwise they go further down the feed
                if (tapState.todayLiveClasses.any { it.isClassToday() }) {
                    TodayLiveClasses(
                        tapState.todayLiveClasses,
                        tapState.language,
                        isPrenatal,
                        tapState.liveEventsTitle,
                        tapState.liveEventsSubtitle,
                        tapState.isLoading,
                        onUiAction
                    )
                    // When at least one class is today, banner 1 goes right after the live
                    // classes, and the later index-1 slot stays out because the list is not empty.
                    InTapBannerCard(
                        banners = tapState.inTapBanners,
                        index = 1,
                        isLoading = tapState.isLoading,
                        onUiAction = onUiAction
                    )
                }

                // The same ad id is used for this slot and the one after the parenting section.
                // Both appear only when ads are active.
                if (tapState.hasAdsActive) {
                    AdBanner(
                        adId = tapState.adBannerAbove,
                    )
                }

                // A selected subcategory id of 0 hides the whole parenting section, as does being
                // prenatal.
                if (!isPrenatal && tapState.selectedParentingContentSubcategoryId != 0) {
                    Spacer(Modifier.height(20.dp))
                    SectionHeaderDivider(
                        Modifier.fillMaxWidth(), tapState.parentingContentTitle, tapState.parentingContentSubtitle
                    )

                    Spacer(Modifier.height(20.dp))

                    ParentingContent(
                        modifier = Modifier.fillMaxWidth(),
                        subcategories = tapState.parentingContentSubcategories,
                        selectedSubcategoryId = tapState.selectedParentingContentSubcategoryId,
                        content = tapState.parentingContentSubcategoryContent,
                        isLoading = tapState.isParentingContentLoading,
                        onSubcategorySelected = {
                            onUiAction(UiAction.OnParentingContentSubcategorySelected(it.id))
                        },
                        onOpenContentItem = {
                            onUiAction(
                                UiAction.OnParentingContentItemClick(
                                    id = it.id,
                                    contentType = it.contentType,
                                    locked = it.locked,
                                    masterClassId = it.masterClassId
                                )
                            )
                        }
                    )
                }

                if (tapState.hasAdsActive) {
                    AdBanner(
                        adId = tapState.adBannerAbove
                    )
                }

                // With an empty list, neither live-class block above shows banner 1, so it is
                // placed here instead.
                if (tapState.todayLiveClasses.isEmpty()) {
                    InTapBannerCard(
                        banners = tapState.inTapBanners,
                        index = 1,
                        isLoading = tapState.isLoading,
                        onUiAction = onUiAction
                    )
                }

                // Both conditions must hold: the user is not prenatal and at least one collection
                // exists. Selecting a collection or opening an article only sends an action, and
                // the new selection arrives through the next TapState.
                if (!isPrenatal && tapState.articleCollections.isNotEmpty()) {
                    Spacer(Modifier.height(30.dp))
                    SectionHeaderDivider(
                        Modifier.fillMaxWidth(), tapState.articleSectionTitle, tapState.articleSectionSubtitle
                    )

                    Spacer(Modifier.height(20.dp))

                    ArticleCollectionsContent(
                        modifier = Modifier.fillMaxWidth(),
                        collections = tapState.articleCollections,
                        selectedCollectionId = tapState.selectedArticleCollectionId,
                        content = tapState.articleCollectionContent,
                        isLoading = tapState.isArticleCollectionContentLoading,
                        onCollectionSelected = {
                            onUiAction(UiAction.OnArticleCollectionClick(articleCollectionId = it.id))
                        },
                        onOpenArticle = {
                            onUiAction(UiAction.OnArticleClick(article = it))
                        }
                    )
                    Spacer(Modifier.height(20.dp))
                }

                // This is the lower placement of the live-class section, used when no class is
                // today. That includes an empty list, and in that case the section is drawn with
                // no classes and banner 2 follows it.
                if (tapState.todayLiveClasses.none { it.isClassToday() }) {
                    TodayLiveClasses(
                        tapState.todayLiveClasses,
                        tapState.language,
                        isPrenatal,
                        tapState.liveEventsTitle,
                        tapState.liveEventsSubtitle,
                        tapState.isLoading,
                        onUiAction
                    )
                    InTapBannerCard(
                        banners = tapState.inTapBanners,
                        index = 2,
                        isLoading = tapState.isLoading,
                        onUiAction = onUiAction
                    )
                }

                // For any non-empty list, banner 2 is placed at the very end of the feed.
                if (tapState.todayLiveClasses.isNotEmpty()) {
                    InTapBannerCard(
                        banners = tapState.inTapBanners,
                        index = 2,
                        isLoading = tapState.isLoading,
                        onUiAction = onUiAction
                    )
                }
            }
        }
        // The host is aligned to the bottom center of the Box. It renders each queued message with
        // the default Material 3 Snackbar.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
    }
}


/**
 * The preview uses fake state with isPrenatal true, so it shows the prenatal layout: the fixed
 * header title, the baby phase and the two carousels. It leaves out trackers, parenting content
 * and article collections, and ignores every action.
 */
@Preview
@Composable
fun TapScreenPreview() {
    TapScreenContent(
        tapState = fakeTapStatePreviewData,
        chatGptIconOn = false,
        isPrenatal = true,
        isClassroomUser = false,
        onUiAction = { }
    )
}
