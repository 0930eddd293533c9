/*
 * Renders one lazy-list entry of an article detail screen: an optional prenatal tag, the article
 * body with link taps forwarded as UiAction.OnLinkClick, a like/dislike rating, and a dialog shown
 * after a like. The selection and dialog flags are MutableState objects passed in by the caller,
 * so this item reads and writes shared state and recomposes when those flags change. A like sends
 * OnSendContentLikes and raises startLikeAnimation. A dislike sends no action here and only raises
 * openDislikeDialog.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.components.PrenatalTag
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.utilitiesandroid.compose.LikeContentDialog
import com.cyvafen.utilitiesandroid.compose.Rating
import com.cyvafen.utilitiesandroid.compose.StyledText

internal class ArticleFeedbackItem(
    private val isPrenatal: Boolean,
    private val state: UiState,
    private val onUiAction: (UiAction) -> Unit,
    private val likeSelected: MutableState<Boolean>,
    private val dislikeSelected: MutableState<Boolean>,
    private val startLikeAnimation: MutableState<Boolean>,
    private val openDislikeDialog: MutableState<Boolean>
) : AppendLazyListItem {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Needs state.article to be non-null, as do the later `!!` reads, or a
            // NullPointerException is thrown. Only the first tag is drawn, and its color string
            // goes through android.graphics.Color.parseColor, which throws
            // IllegalArgumentException for a format it does not recognize.
            if (isPrenatal && state.article!!.prenatalTags.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    PrenatalTag(
                        Modifier.padding(bottom = 24.dp),
                        state.article!!.prenatalTags.first().name,
                        Color(android.graphics.Color.parseColor(state.article!!.prenatalTags.first().color))
                    )
                }
            }

            // Article body
            StyledText(
                state.article!!.body
            ) { link ->
                onUiAction(UiAction.OnLinkClick(link))
            }

            // Content feedback
            Rating(
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .fillMaxWidth(),
                ratingTitle = stringResource(R.string.article_feedback_question),
                isLiked = likeSelected,
                isDislike = dislikeSelected,
                onPositiveClick = {
                    if (!likeSelected.value) {
                        // Setting like and clearing dislike together keeps the two choices
                        // mutually exclusive. The surrounding guard makes a second tap on an
                        // already selected like do nothing, so the like action is not sent twice.
                        likeSelected.value = true
                        dislikeSelected.value = false
                        onUiAction(
                            UiAction.OnSendContentLikes(
                                state.articleId, true, null
                            )
                        )
                        // Raising this flag makes the block below show LikeContentDialog on the
                        // next recomposition.
                        startLikeAnimation.value = true
                    }
                },
                onNegativeClick = {
                    if (!dislikeSelected.value) {
                        // Switching to dislike also clears startLikeAnimation, so an open like
                        // dialog closes. Tapping an already selected dislike changes nothing and
                        // does not reopen the dialog.
                        openDislikeDialog.value = true
                        likeSelected.value = false
                        dislikeSelected.value = true
                        startLikeAnimation.value = false
                    }
                }
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )

            if (startLikeAnimation.value) {
                // The dialog's callback resets the flag, which removes the dialog on the next
                // recomposition. A later like can show it again.
                LikeContentDialog {
                    startLikeAnimation.value = false
                }
            }
        }
    }
}
