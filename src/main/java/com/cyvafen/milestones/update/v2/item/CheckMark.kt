/*
 * Draws a completion marker: a caption stacked above a 30dp check image, with both switched by
 * isAnswered between a completed and an uncompleted look. The caller's modifier is applied only to
 * the outer column.
 */
package com.cyvafen.milestones.update.v2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.milestones.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun CheckMarkPreview() {
    CheckMark(
        isAnswered = true
    )
}

@Composable
fun CheckMark(modifier: Modifier = Modifier, isAnswered: Boolean){
    // Both branches below assign text before it is read, so this lateinit property is always
    // initialized by the time Text uses it.
    lateinit var text :String
    if(isAnswered)
        text = stringResource(R.string.weeklyplan_milestone_completed)
    else
        text = stringResource(R.string.weeklyplan_milestone_complete)

    Column(
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ){
        // The caption colour follows the same flag, apple when answered and docksideBlue
        // otherwise, drawn at weight W600.
        Text(
            text = text,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                color = if(isAnswered) Color(Colors.apple) else Color(Colors.docksideBlue))
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With contentDescription null, accessibility services skip the image and the caption
        // above carries the state.
        Image(
            painter = painterResource(if(isAnswered) R.drawable.check_button_on else R.drawable.check_button_off),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
    }
}
