/*
 * Shows a full-size, horizontally centred error view for skill tags, made of an illustration, a
 * centred message and a retry button. It keeps no state of its own. Its only interaction is the
 * button press, which it passes up through onUiAction as UiAction.OnRetryLoadSkillTagsClick, so
 * the caller decides what retrying does.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.progress.R.drawable
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.R.string
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview passes an empty lambda, so tapping retry here does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SkillTagErrorStateComponentPreview() {
    SkillTagErrorStateComponent {}
}

@Composable
fun SkillTagErrorStateComponent(onUiAction: (UiAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because contentDescription is null, accessibility services treat the image as decorative
        // and read only the message.
        Image(
            painter = painterResource(id = drawable.skills_empty_state),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )
        // fillMaxWidth with TextAlign.Center keeps the message centred and wrapped within the 24
        // dp side margins. The 16 dp bottom padding separates it from the button.
        Text(
            text = stringResource(id = string.something_went_wrong),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W500),
            textAlign = TextAlign.Center
        )
        // onUiAction is called once for each click and never during composition.
        Button(
            onClick = {
                onUiAction(UiAction.OnRetryLoadSkillTagsClick)
            },
            shape = ShapeDefaults.ExtraSmall,
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(color.newCyvafenBlue))
        ) {
            Text(text = stringResource(id = string.retry))
        }
    }
}
