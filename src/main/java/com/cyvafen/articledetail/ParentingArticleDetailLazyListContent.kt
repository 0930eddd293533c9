package com.cyvafen.articledetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull

@Suppress("LongParameterList")
internal class ParentingArticleDetailLazyListContent(
    private val state: UiState,
    private val onUiAction: (UiAction) -> Unit,
    private val onShowMilestoneSheet: () -> Unit,
    private val isPrenatal: Boolean,
    private val likeSelected: MutableState<Boolean>,
    private val dislikeSelected: MutableState<Boolean>,
    private val startLikeAnimation: MutableState<Boolean>,
    private val openDislikeDialog: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * Items are added in a fixed order, which is the order they appear on screen; the actions row
     * and carousel always come after the optional sections. Each item's class is called from a
     * composable lambda: a class standing for a `@Composable (LazyItemScope) -> Unit` gets no
     * Function3 bridge from the Compose compiler, so passed as `content` it throws AbstractMethodError.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item { ArticleImageItem(state)(this) }
            item { ContentActionsItem(state, onUiAction)(this) }
            if (!state.article!!.subcategoryName.isNullOrEmpty()) {
                item { SubcategoryTagItem(state)(this) }
            }
            // Milestones are shown only when the list is non-empty and a skill is present; either
            // one alone is not enough.
            if (!state.article!!.milestones.isNullOrEmpty() && !state.article!!.skill.isNull()) {
                item { BannerItem(state, onShowMilestoneSheet)(this) }
            }
            item {
                ArticleFeedbackItem(
                    isPrenatal = isPrenatal,
                    state = state,
                    onUiAction = onUiAction,
                    likeSelected = likeSelected,
                    dislikeSelected = dislikeSelected,
                    startLikeAnimation = startLikeAnimation,
                    openDislikeDialog = openDislikeDialog,
                )(this)
            }
            // While loading, a placeholder replaces the carousel; once loaded, a null or empty
            // content list adds no carousel item at all.
            if (state.isCarouselLoading) {
                item { CarouselLoading() }
            } else {
                if (!state.carouselContent?.contents.isNullOrEmpty()) {
                    item { RecommendedContentItem(state, onUiAction)(this) }
                }
            }
        }
    }
}

/** Stands where the recommended content goes while it loads. */
@Composable
private fun CarouselLoading() {
    Box(modifier = Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
