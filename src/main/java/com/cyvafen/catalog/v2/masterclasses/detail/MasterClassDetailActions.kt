/*
 * Draws the action strip of the master class detail screen: a full-width white row with a trailer
 * button, a lesson button and a share button. The class only holds the constructor's callbacks and
 * the shared DetailState. Each time invoke composes, it wraps them into fresh click handlers. The
 * trailer and lesson buttons share the same shape, container colour and padding and differ only in
 * their click handler and content lambda.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.utilitiesandroid.R

/**
 * Lazy item content for [MasterClassDetailContent]: a row holding the trailer button,
 * the lesson button and the share button.
 */
internal class MasterClassDetailActions(
    private val onShareClick: () -> Unit,
    private val onPlayTrailerClick: (MasterClass) -> Unit,
    private val state: DetailState,
    private val onLessonClick: (Int, Boolean) -> Unit,
) {
    /**
     * Operator invoke lets an instance be passed directly as lazy item content, so the list calls
     * it like a composable function with its LazyItemScope.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // SpaceBetween pins the first button to the start and the share button to the end, leaving
        // the lesson button between them; the padding is uneven, 8dp at the start and 16dp at the
        // end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        ) {
            // PlayTrailerClick pairs the trailer callback with the shared state to form the click
            // handler, while the label comes from the predefined masterClassDetailScreenLambda2.
            Button(
                onClick = PlayTrailerClick(onPlayTrailerClick, state),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.title_color)),
                contentPadding = PaddingValues(16.dp, 0.dp),
                content = masterClassDetailScreenLambda2,
            )
            // LessonClick receives the same state together with the (Int, Boolean) lesson
            // callback, so lesson selection is worked out from the state rather than passed in by
            // this row.
            Button(
                onClick = LessonClick(state, onLessonClick),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.title_color)),
                contentPadding = PaddingValues(16.dp, 0.dp),
                content = masterClassDetailScreenLambda3,
            )
            // The share callback is forwarded unchanged, and the button is held to a fixed 40dp
            // square.
            ShareButton(
                onShareClick,
                Modifier.size(40.dp),
            )
        }
    }
}
