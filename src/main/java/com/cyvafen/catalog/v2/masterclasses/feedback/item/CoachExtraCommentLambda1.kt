/*
 * Holds a composable lambda, usable wherever a `@Composable () -> Unit` slot is expected, that
 * renders the comment-prompt string in 14-size grey italic text.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback.item

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The offset moves the drawn text 8dp left and 8dp up without changing its measured size, so
 * surrounding layout still places it as if unshifted.
 */
val CoachExtraCommentLambda1: @Composable () -> Unit = {
    Text(
        modifier = Modifier.offset((-8).dp, (-8).dp),
        text = stringResource(id = R.string.catalog_search_result_feedback_write_your_comments_msg),
        color = colorResource(id = UtilR.color.rolling_stone),
        style = Typography.proximaNovaItalic(14)
    )
}
