/*
 * Shows the detail page of one article in Jetpack Compose, driven by the state flow of an
 * ArticleDetailViewModel. ArticleDetailScreen collects that state, may show the milestone bottom
 * sheet, and passes the same snapshot to ArticleDetailContent. ArticleDetailContent shows a
 * shimmer, the article, or an error view. Most user gestures go upward as UiAction values through
 * onUiAction. Opening and closing the milestone sheet instead call the view model directly. Local
 * remembered state seeded from the article's liked flag holds the like and dislike selection and
 * which dialogs are visible.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.articledetail.components.ContentActions
import com.cyvafen.articledetail.components.LoadingShimmer
import com.cyvafen.articledetail.components.PrenatalTag
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.compose.BannerComponent
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar
import com.cyvafen.utilitiesandroid.compose.DislikeContentDialog
import com.cyvafen.utilitiesandroid.compose.FetchError
import com.cyvafen.utilitiesandroid.compose.LikeContentDialog
import com.cyvafen.utilitiesandroid.compose.noClickEffect
import com.cyvafen.utilitiesandroid.compose.Rating
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull

/**
 * Entry composable that reads the view model's state once per recomposition and hands it to the
 * sheet and the content, so both always see the same snapshot.
 */
@Composable
internal fun ArticleDetailScreen(
    babyName: String,
    viewModel: ArticleDetailViewModel,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // The delegated value recomposes this function on each new emission of uiState.
    val uiState by viewModel.uiState.collectAsState()

    // The sheet is drawn in addition to the page content, not in place of it. Its close callback
    // clears the flag through the view model.
    if (uiState.showArticleMilestoneSheet) {
        ArticlesMilestonesBottomSheet(
            babyName = babyName,
            uiState = uiState,
            onUiAction = onUiAction,
            onClose = { viewModel.hideArticleMilestoneSheet() },
        )
    }

    ArticleDetailContent(
        model = viewModel,
        babyName = babyName,
        state = uiState,
        isPrenatal = isPrenatal,
        onUiAction = onUiAction,
    )
}

/**
 * Chooses what to draw from the state flags, in a fixed order of precedence.
 */
@Composable
private fun ArticleDetailContent(
    model: ArticleDetailViewModel,
    babyName: String,
    state: UiState,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // isLoading takes precedence, so a stale article stays hidden while reloading. The error view
    // appears only when not loading and article is null. If none of the three cases holds, nothing
    // is drawn.
    when {
        state.isLoading -> {
            LoadingShimmer()
        }

        state.article != null -> {
            // These remember calls take no keys, so they are seeded only when this branch first
            // enters composition. Later changes to article.liked do not reset them.
            val openDislikeDialog = remember { mutableStateOf(false) }
            val startLikeAnimation = remember { mutableStateOf(false) }
            // A liked value of null gives like=false and dislike=false, true gives true and false,
            // and false gives false and true.
            val likeSelected = remember { mutableStateOf(state.article.liked ?: false) }
            val dislikeSelected = remember { mutableStateOf(state.article.liked?.not() ?: false) }
            // Confirming sends a dislike carrying the review text and then closes the dialog.
            // Dismissing only closes it and sends nothing.
            if (openDislikeDialog.value) {
                DislikeContentDialog(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    dislikeTitleDialog = stringResource(R.string.dislike_article_title),
                    dislikeDescDialog = stringResource(R.string.dislike_article_description),
                    onDismiss = { openDislikeDialog.value = false },
                    onConfirm = { review ->
                        onUiAction(
                            UiAction.OnSendContentLikes(
                                articleId = state.articleId,
                                like = false,
                                comment = review,
                            ),
                        )
                        openDislikeDialog.value = false
                    },
                )
            }
            // The whole page scrolls as one column, including the top bar and the header image.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BasicTopAppBar(
                    title = state.article.title,
                    onBackAction = { onUiAction(UiAction.OnBackClick) },
                )
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Loads the picture with a crossfade and shows a light gray fill until it
                    // arrives. The image is cropped to fill a 320dp-high full-width box.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(state.article.picture)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .height(320.dp)
                            .fillMaxWidth(),
                        placeholder = ColorPainter(Color.LightGray),
                        contentScale = ContentScale.Crop,
                    )
                }
                ContentActions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 64.dp, vertical = 24.dp),
                    isRead = state.article.completed,
                    isFavorite = state.article.faved,
                    onReadClick = {
                        if (state.article.completed.not()) {
                            // A read click is reported only while the article is not yet
                            // completed, so tapping an already read article does nothing.
                            onUiAction(UiAction.OnReadClick)
                        }
                    },
                    onFavoriteClick = {
                        if (!state.canMarkAsFavorite && !state.article.faved) {
                            // The premium prompt appears only when the user may not mark favorites
                            // and the article is not already a favorite. Removing an existing
                            // favorite is therefore always allowed.
                            onUiAction(UiAction.OpenPremiumProcess)
                        } else {
                            // Passes the current faved value rather than the new one. For example,
                            // faved=true is sent as isFavorite=true.
                            onUiAction(
                                UiAction.OnFavoriteClick(
                                    articleId = state.article.id,
                                    isFavorite = state.article.faved,
                                ),
                            )
                        }
                    },
                    onShareClick = { onUiAction(UiAction.OnShareClick(state.article.id)) },
                )
                // The skill banner needs both a non-empty milestone list and a non-null skill. A
                // null milestone list fails the == true check.
                if (state.article.milestones?.isNotEmpty() == true &&
                    state.article.skill.isNull().not()
                ) {
                    // Resolves a color resource id from the article's areaId through CyvafenArea
                    // and its resources() extension.
                    val color = remember {
                        derivedStateOf {
                            CyvafenArea.fromId(state.article.areaId).resources().color
                        }
                    }
                    // The color is used twice: at 10% alpha for the background and unchanged for
                    // the banner itself. A missing icon or title falls back to an empty string.
                    // Tapping the banner opens the milestone sheet.
                    BannerComponent(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .fillMaxWidth()
                            .background(
                                color = colorResource(id = color.value).copy(alpha = 0.1f),
                            )
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        image = state.article.skill?.skillIcons?.regular?.size2 ?: "",
                        title = state.article.skill?.skillTitle ?: "",
                        color = color.value,
                        action = { model.showArticleMilestoneSheet() },
                    )
                }
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                ) {
                    // Only when prenatal and at least one tag exists, and then only the first tag
                    // is drawn.
                    if (isPrenatal && state.article.prenatalTags.isNotEmpty()) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Color.parseColor throws IllegalArgumentException when the tag's
                            // color string cannot be parsed.
                            PrenatalTag(
                                modifier = Modifier.padding(bottom = 24.dp),
                                tag = state.article.prenatalTags.first().name,
                                color = Color(
                                    android.graphics.Color.parseColor(
                                        state.article.prenatalTags.first().color,
                                    ),
                                ),
                            )
                        }
                    }
                    // Links tapped inside the styled body are forwarded as OnLinkClick actions.
                    StyledText(text = state.article.body) { onUiAction(UiAction.OnLinkClick(link = it)) }
                    Rating(
                        modifier = Modifier
                            .padding(vertical = 18.dp)
                            .fillMaxWidth(),
                        ratingTitle = stringResource(R.string.article_feedback_question),
                        isLiked = likeSelected,
                        isDislike = dislikeSelected,
                        onPositiveClick = {
                            if (likeSelected.value.not()) {
                                // A positive tap takes effect only when not already liked. It
                                // selects like and clears dislike so the two stay mutually
                                // exclusive.
                                likeSelected.value = true
                                dislikeSelected.value = false
                                // A like is sent at once, with no comment, unlike a dislike.
                                onUiAction(
                                    UiAction.OnSendContentLikes(
                                        articleId = state.articleId,
                                        like = true,
                                        comment = null,
                                    ),
                                )
                                // Triggers the like animation dialog drawn further down.
                                startLikeAnimation.value = true
                            }
                        },
                        onNegativeClick = {
                            if (dislikeSelected.value.not()) {
                                // A negative tap only opens the dislike dialog. The dislike itself
                                // is sent only when the dialog is confirmed.
                                openDislikeDialog.value = true
                                likeSelected.value = false
                                dislikeSelected.value = true
                                // Cancels any running like animation, so it does not overlap the
                                // dislike dialog.
                                startLikeAnimation.value = false
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The like dialog stays up until its callback clears the flag.
                    if (startLikeAnimation.value) {
                        LikeContentDialog { startLikeAnimation.value = false }
                    }
                }
            }
        }

        // The retry callback reports OnRetryClick and leaves reloading to the action handler.
        state.occurredError -> {
            FetchError(
                Modifier.fillMaxSize().noClickEffect { },
                onRetry = {
                    onUiAction(UiAction.OnRetryClick)
                },
            )
        }
    }
}
