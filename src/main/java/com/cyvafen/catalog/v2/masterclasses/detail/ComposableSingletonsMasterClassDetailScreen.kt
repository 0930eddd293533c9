/*
 * Defines content lambdas with a RowScope receiver, so their children are laid out side by side
 * when the lambda fills a slot such as a button's content. Three of them draw the same play icon,
 * spacer and label. The first two show the trailer string and the third shows the first-lesson
 * string.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R

/**
 * The modifier order matters here: clip comes before background, so the 30% alpha white fill is
 * drawn inside the circle. If background came first, it would fill the full 20 dp square.
 */
@SuppressLint("ComposableNaming")
internal val masterClassDetailScreenLambda1: @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = .3f)),
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = ""
    )
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    Text(text = stringResource(R.string.catalog_watch_trailer))
}

/**
 * Identical to masterClassDetailScreenLambda1, trailer label included, so an edit to one does not
 * reach the other.
 */
@SuppressLint("ComposableNaming")
internal val masterClassDetailScreenLambda2: @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = .3f)),
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = ""
    )
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    Text(text = stringResource(R.string.catalog_watch_trailer))
}

/**
 * Matches the trailer lambdas in icon, size and spacing, and differs only in the string resource
 * the Text shows.
 */
@SuppressLint("ComposableNaming")
internal val masterClassDetailScreenLambda3: @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = .3f)),
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = ""
    )
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    Text(text = stringResource(R.string.catalog_first_lesson))
}

/**
 * Takes no receiver and has an empty body, so it draws nothing wherever it is passed.
 */
@SuppressLint("ComposableNaming")
internal val masterClassDetailScreenLambda4: @Composable () -> Unit = {}
