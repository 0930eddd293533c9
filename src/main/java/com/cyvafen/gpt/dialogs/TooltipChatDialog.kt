package com.cyvafen.gpt.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * What the assistant can help with: a title and its bullets; "got it" closes it.
 */
@Composable
fun TooltipChatDialog(onDismiss: () -> Unit) {
    Surface(shape = ShapeDefaults.ExtraSmall, modifier = Modifier.padding(24.dp), color = Color.White) {
        Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
            Text(
                text = stringResource(id = R.string.chat_gpt_tooltip_title),
                modifier = Modifier.padding(vertical = 16.dp),
                color = colorResource(id = color.tundora),
                style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
            )
            stringArrayResource(id = R.array.chat_gpt_tooltip_bullets).forEach { bullet ->
                Text(
                    text = "• $bullet",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = colorResource(id = color.tundora),
                    style = Typography.proximaNovaWithWeight(14)
                )
            }
            Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth(), shape = ShapeDefaults.ExtraSmall) {
                Text(text = stringResource(id = R.string.chat_gpt_got_it))
            }
        }
    }
}
