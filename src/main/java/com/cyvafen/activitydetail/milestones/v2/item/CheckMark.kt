/*
 * Shows the on or off check-button drawable according to isAnswered; its size and position come
 * only from the caller's modifier.
 */
package com.cyvafen.activitydetail.milestones.v2.item

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.activitydetail.R

@Preview(showBackground = true)
@Composable
private fun CheckMarkPreview() {
    CheckMark(isAnswered = true)
}

@Composable
fun CheckMark(modifier: Modifier = Modifier, isAnswered: Boolean) {
    // A null content description marks the image as decorative, so accessibility services do not
    // announce it.
    Image(
        painter = painterResource(
            if (isAnswered) {
                R.drawable.check_button_on
            } else {
                R.drawable.check_button_off
            }
        ),
        contentDescription = null,
        modifier = modifier
    )
}
