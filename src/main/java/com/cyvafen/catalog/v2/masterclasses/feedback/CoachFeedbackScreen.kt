/*
 * Shows a feedback form for a master class and passes the filled-in answers to the detail view
 * model. CoachFeedbackScreen collects the view model's state and effect flows and keeps one
 * MasterClassFeedback object in remembered state. It hands that object to CoachFeedbackContent,
 * which writes each rating and the comment straight into its fields. The send button passes the
 * object to onSummit, which forwards it to the view model only when the loaded master class has an
 * id. The screen closes when CloseFeedbackEffect arrives, and a loading flag draws a centered
 * spinner over the form.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailViewModel
import com.cyvafen.catalog.v2.masterclasses.detail.fakeMasterClass
import com.cyvafen.catalog.v2.masterclasses.feedback.item.CoachExtraCommentItem
import com.cyvafen.catalog.v2.masterclasses.feedback.item.CoachHeaderItem
import com.cyvafen.catalog.v2.masterclasses.feedback.item.CoachRateItem
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.catalog.v2.MasterClassFeedback
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun CoachFeedbackScreen(
    viewModel: MasterClassDetailViewModel,
    onClose: () -> Unit
) {
    val masterClassState = viewModel.state.collectAsState()
    // The initial value is null until the effect flow emits, so the first run of the effect below
    // falls into the else branch and does nothing.
    val effect: State<MasterClassEffect?> = viewModel.effect.collectAsState(null)

    // This check runs as an effect keyed on the latest effect, so onClose is called once each time
    // the close effect becomes the latest value.
    LaunchedEffect(effect.value) {
        when (effect.value) {
            MasterClassEffect.CloseFeedbackEffect -> onClose.invoke()
            else -> {/* Do nothing */}
        }
    }
    // Only this one instance is ever used, since the state is never reassigned. Its fields are
    // changed in place, so writing a score does not trigger recomposition; the values matter only
    // when the object is sent. The object is remembered but not saveable, unlike the comment text
    // in the content.
    val feedbackData = remember { mutableStateOf(MasterClassFeedback()) }
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        CoachFeedbackContent(
            mc = masterClassState.value.masterClassDetail,
            feedbackData = feedbackData.value,
            onSummit = { it ->
                masterClassState.value.masterClassDetail?.id?.let {
                    // This runs only when masterClassDetail and its id are both non-null;
                    // otherwise the press sends nothing. The lambda ignores its own argument and
                    // sends the remembered object, which is the same instance the content filled
                    // in.
                    viewModel.sendMasterClassFeedback(feedbackData.value)
                }
            },
            onClose = onClose
        )
        // The spinner is declared after the content inside the same Box, so it is drawn over the
        // form at the center while the form stays composed.
        if (masterClassState.value.loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.title_color)
            )
        }
    }
}

@Composable
fun CoachFeedbackContent(
    mc: MasterClass?,
    feedbackData: MasterClassFeedback,
    onSummit: (MasterClassFeedback) -> Unit,
    onClose: () -> Unit
) {
    // While the master class is null nothing is composed here, so only the white outer box (and
    // the spinner, if loading) shows until the detail arrives.
    if (mc != null) {
        // The comment text is kept in saveable state. It starts empty and survives activity
        // recreation, and it is copied into the feedback object only when send is pressed.
        val comment = rememberSaveable { mutableStateOf("") }
        // This runs on every recomposition with a non-null master class, so the object always
        // carries the current master class id before anything is sent.
        feedbackData.masterClassId = mc.id

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CoachHeaderItem(mc, onClose)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 16.dp),
                        text = stringResource(id = R.string.catalog_coach_feedback_main_question),
                        style = Typography.proximaNovaBold(24),
                        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenBlack),
                        textAlign = TextAlign.Center
                    )
                    // Each rate item writes its score into a separate field of the shared object.
                    // The allowed score values are set by CoachRateItem, not checked here.
                    CoachRateItem(
                        question = stringResource(id = R.string.catalog_coach_feedback_find_value_question),
                        questionRate = {
                            feedbackData.valueInTheContentScore = it
                        }
                    )
                    CoachRateItem(
                        question = stringResource(id = R.string.catalog_coach_feedback_convenient_question),
                        questionRate = {
                            feedbackData.formatScore = it

                        }
                    )
                    CoachRateItem(
                        question = stringResource(id = R.string.catalog_coach_feedback_you_recommend_question),
                        questionRate = {
                            feedbackData.recommendMasterClassScore = it

                        }
                    )
                    // The item gets both the saveable comment state and a callback that writes
                    // into the object. The send button later overwrites feedbackData.comment with
                    // comment.value, so the text that is sent comes from the saveable state.
                    CoachExtraCommentItem(
                        comment, stringResource(id = R.string.catalog_coach_feedback_anything_else_question),
                    ) {
                        feedbackData.comment = it
                    }
                }
            }
            // The row is aligned to the bottom of the Box and declared after the scrolling column,
            // so it is drawn over the column's lower part. Its white background hides the content
            // beneath it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(
                        horizontal = 24.dp,
                        vertical = 24.dp
                    )
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons use weight 1f, so they split the row width equally around the 8.dp
                // spacer. The 0.2 alpha dims this close button; it still calls onClose directly.
                Button(
                    modifier = Modifier
                        .alpha(0.2f)
                        .padding(horizontal = 2.dp)
                        .fillMaxWidth()
                        .weight(1f, fill = true),
                    onClick = onClose,
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora)
                    )
                ) {
                    Text(
                        text = "Cerrar",
                        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.white),
                        style = Typography.proximaNovaBold(14)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // On send, the comment is copied into the object first, then onSummit runs, then
                // the field is cleared. The clearing happens even when the screen's id guard skips
                // the send. Scores are not reset, so a second press resends the earlier ratings
                // with whatever new comment was typed.
                Button(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .fillMaxWidth()
                        .weight(1f, fill = true),
                    onClick = {
                        feedbackData.comment = comment.value
                        onSummit(feedbackData)
                        comment.value = ""
                    },
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.apple)
                    )
                ) {
                    Text(
                        text = "Enviar",
                        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.white),
                        style = Typography.proximaNovaBold(14)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CoachFeedbackPreview() {
    // The preview uses the first fake master class and no-op callbacks, so the send and close
    // buttons do nothing here.
    val feedback = remember { mutableStateOf(MasterClassFeedback()) }
    CoachFeedbackContent(fakeMasterClass.first(), feedback.value, onSummit = {}, onClose = {})
}
