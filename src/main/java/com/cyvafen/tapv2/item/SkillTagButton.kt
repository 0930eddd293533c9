/*
 * Renders one skill tag as a selectable button whose selection lives in a MutableState owned by
 * the caller. Clicking writes this tag into that state, and every button reading the same state
 * recomposes. The button whose tag equals the stored value draws as selected, with a tinted
 * background, raised elevation and an accent label color.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.model.skill.SkillTag
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.R

@Composable
fun SkillTagButton(
    modifier: Modifier = Modifier,
    skillTag: SkillTag,
    selectedSkillTag: MutableState<SkillTag>
) {
    // Supplies the string resource id used for the label below.
    val resources = skillTag.resources()
    Button(
        onClick = { selectedSkillTag.value = skillTag },
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selectedSkillTag.value == skillTag) {
                // The translucent tint is composited over white so the container stays opaque: 15%
                // accent when selected, 10% gray otherwise.
                colorResource(R.color.lochmara).copy(alpha = 0.15f)
            } else {
                colorResource(R.color.gull_gray).copy(alpha = 0.10f)
            }.compositeOver(Color.White),
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = if (selectedSkillTag.value == skillTag) {
                6.dp
            } else {
                0.dp
            }
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = stringResource(resources.label),
            color = if (selectedSkillTag.value == skillTag) {
                colorResource(R.color.lochmara)
            } else {
                colorResource(R.color.gull_gray)
            }
        )
    }

}
