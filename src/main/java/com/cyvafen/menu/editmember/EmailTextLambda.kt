/*
 * Composable lazy-list item that shows the selected member's email as one Text. It builds an
 * annotated string from two spans that share font family, colour and 14sp size: a label at weight
 * W600 followed by the address at W400. Tracing start and end calls are paired around the body so
 * profilers see one event.
 */
package com.cyvafen.menu.editmember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.cyvafen.model.myFamily.response.Member
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

internal class EmailTextLambda(
    private val selectedMember: Member?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the change bits match this pattern and the composer is skipping, the previous
        // output is kept and the body does not run.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // traceEventStart runs only while tracing is active, and traceEventEnd below checks
            // the same flag, so the two calls always stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    844915583, changed, -1,
                    "com.cyvafen.menu.editmember.EditMemberBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditMemberBottomSheet.kt:202)"
                )
            }
            // The styling is on the spans and not on Text, so the label and the value can use
            // different weights in a single line.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontFamily = Typography.proximaNovaFontFamily(),
                            fontWeight = FontWeight.W600,
                            color = colorResource(id = R.color.tundora),
                            fontSize = 14.sp
                        )
                    ) {
                        append("Email: ")
                    }

                    withStyle(
                        SpanStyle(
                            fontFamily = Typography.proximaNovaFontFamily(),
                            fontWeight = FontWeight.W400,
                            color = colorResource(id = R.color.tundora),
                            fontSize = 14.sp
                        )
                    ) {
                        // If the member, its user or the email is null, the value is empty and
                        // only the label "Email: " is shown.
                        append(selectedMember?.user?.email ?: "")
                    }
                }
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
