/*
 * Renders an article detail screen in Compose from a view model's state flow. The public entry
 * collects the state, draws the milestone bottom sheet when it is flagged, and passes the rest to
 * a private content composable. That composable shows a loading shimmer, the article list, or a
 * retry error view. User actions leave through one onUiAction callback, while the sheet's
 * visibility is toggled directly on the view model. Like/dislike selection, dislike dialog
 * visibility and the like animation flag are local remembered state, seeded from the article and
 * handed to the list builder so it can change them.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.components.LoadingShimmer
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.dto.articledetail.Article
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar
import com.cyvafen.utilitiesandroid.compose.DislikeContentDialog
import com.cyvafen.utilitiesandroid.compose.FetchError
import com.cyvafen.utilitiesandroid.compose.noClickEffect

@Composable
fun ParentingArticleDetailScreen(
    babyName: String,
    viewModel: ArticleDetailViewModel,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // collectAsState recomposes this screen on each new UiState emission, and the sheet and the
    // content both read this same snapshot.
    val state by viewModel.uiState.collectAsState()
    // The sheet is drawn alongside the content, not instead of it, and it closes only once the
    // view model clears the flag through hideArticleMilestoneSheet.
    if (state.showArticleMilestoneSheet) {
        ArticlesMilestonesBottomSheet(
            uiState = state,
            onUiAction = onUiAction,
            onClose = viewModel::hideArticleMilestoneSheet,
            babyName = babyName
        )
    }
    ParentingArticleDetailContent(
        babyName = babyName,
        state = state,
        onUiAction = onUiAction,
        showMilestoneSheet = viewModel::showArticleMilestoneSheet,
        isPrenatal = isPrenatal,
    )
}

@Composable
private fun ParentingArticleDetailContent(
    babyName: String,
    state: UiState,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit,
    showMilestoneSheet: () -> Unit = {}
) {
    // Loading wins over everything else: while isLoading is true, neither the article nor the
    // error view is shown.
    if (state.isLoading) {
        LoadingShimmer()
    } else {
        state.article?.let {
            // liked is nullable: true preselects like, false preselects dislike, and null leaves
            // both unselected. remember has no key, so a later change to liked does not reseed
            // these values.
            val likeSelected = remember { mutableStateOf(it.liked == true) }
            val dislikeSelected = remember { mutableStateOf(it.liked == false) }
            val openDislikeDialog = remember { mutableStateOf(false) }
            val startLikeAnimation = remember { mutableStateOf(false) }
            // Confirming sends a dislike (false) with the entered review for state.articleId and
            // then closes the dialog, while dismissing only closes it.
            if (openDislikeDialog.value)
                DislikeContentDialog(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    dislikeTitleDialog = stringResource(R.string.dislike_article_title),
                    dislikeDescDialog = stringResource(R.string.dislike_article_description),
                    onDismiss = { openDislikeDialog.value = false },
                    onConfirm = { review ->
                        onUiAction(UiAction.OnSendContentLikes(state.articleId, false, review))
                        openDislikeDialog.value = false
                    }
                )
            Scaffold(
                topBar = {
                    BasicTopAppBar(
                        title = it.title,
                        onBackAction = { onUiAction(UiAction.OnBackClick) },
                    )
                },
                containerColor = Color.White
            ) { innerPadding ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = innerPadding,
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // The call returns a function that is applied to this LazyListScope to emit
                    // the list items, and it receives the mutable states so those items can update
                    // selection, the animation and the dialog.
                    ParentingArticleDetailLazyListContent(
                        state = state,
                        onUiAction = onUiAction,
                        onShowMilestoneSheet = showMilestoneSheet,
                        isPrenatal = isPrenatal,
                        likeSelected = likeSelected,
                        dislikeSelected = dislikeSelected,
                        startLikeAnimation = startLikeAnimation,
                        openDislikeDialog = openDislikeDialog
                    )(this)
                }
            }
        } ?: run {
            // When there is no article and no error flag, this branch draws nothing at all.
            if (state.occurredError) {
                FetchError(
                    modifier = Modifier
                        .fillMaxSize()
                        .noClickEffect { },
                    onRetry = { onUiAction(UiAction.OnRetryClick) }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ParentingArticleDetailContentPreview() {
    val mockArticle =
        Article(
            1,
            "How to support your baby's development",
            "",
            1,
            "Tips for parents",
            "This is a sample article body with <b>styled text</b> to preview the article detail screen.",
            true,
            false,
            "development",
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            1,
            "Development tips"
        )
    // Previews the loaded branch: isLoading is false and the article is non-null, so the article
    // list is shown, while showMilestoneSheet keeps its empty default.
    ParentingArticleDetailContent(
        babyName = "Baby",
        state = UiState(isLoading = false, article = mockArticle, articleId = 1),
        isPrenatal = false,
        onUiAction = {}
    )
}
