/*
 * Renders a prenatal summary for one BabyPhase: a round tinted image beside the intro and title, a
 * row with the weight and length figures and a help icon, and the due date below. The phase's
 * color string is parsed once per composition with android.graphics.Color.parseColor, which throws
 * on a string it cannot parse, so babyPhase.color must be a form it accepts, such as "#RRGGBB".
 * That color tints both the circle behind the image and the title. A remembered flag opens a
 * measuring-help dialog: the icon sets it, and dismissing the dialog or pressing its button clears
 * it.
 */
package com.cyvafen.tapv2.item.babyphase.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.fakepreviewdata.fakeBabyPhaseData
import com.cyvafen.model.tap.BabyPhase
import com.cyvafen.tapv2.dialogs.HowBabyMeasureDialog
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun PrenatalInfo(
    modifier: Modifier = Modifier,
    babyPhase: BabyPhase
) {

    //region States
    var openHowToMeasureBabyDialog by remember {
        // Starts false so the dialog is hidden on first display; since this is remember rather
        // than rememberSaveable, the flag returns to false if the composition is recreated.
        mutableStateOf(false)
    }
    //endregion

    //region constants
    val babyColor = Color(android.graphics.Color.parseColor(babyPhase.color))
    //endregion

    if (openHowToMeasureBabyDialog) {
        // The dialog exists only while the flag is true; usePlatformDefaultWidth = false lets the
        // dialog content choose its own width instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = { openHowToMeasureBabyDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The button clears the same flag that onDismissRequest clears on a back press or
            // outside tap, so every exit path hides the dialog the same way.
            HowBabyMeasureDialog(onButtonClick = {
                openHowToMeasureBabyDialog = false
            })
        }
    }

    // Only this outer Column takes the caller's modifier; the inner children start from a fresh
    // Modifier so outside padding is not applied twice.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Image - title
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 100dp circle filled with the phase color at 20% opacity; with the 80dp image
            // centered inside, a 10dp band of tint shows on each side.
            Card(
                modifier = Modifier.size(100.dp),
                shape = CircleShape,
                colors = CardDefaults.cardColors(
                    containerColor = babyColor.copy(alpha = 0.2f)
                )
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Coil loads babyPhase.image asynchronously; Crop scales the picture to fill
                    // the 80dp square and cuts off the overflow, and a null contentDescription
                    // makes accessibility services skip it.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(babyPhase.image)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(80.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            //Title
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The intro line is a small 12sp label in the fixed tundora color, not the phase
                // color.
                Text(
                    text = babyPhase.intro,
                    style = Typography
                        .proximaNovaWithWeight(12, FontWeight.W700)
                        .copy(color = colorResource(id = UtilitiesR.color.tundora))
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Limited to 80% of the weighted column's width and centered, so long titles wrap
                // before reaching the column edges.
                Text(
                    text = babyPhase.title,
                    modifier = Modifier.fillMaxWidth(0.8f),
                    style = Typography
                        .proximaNovaWithWeight(24, FontWeight.W700)
                        .copy(
                            color = babyColor,
                            textAlign = TextAlign.Center
                        )
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        //Weight, length, help
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Builds one Text from two spans: a 12sp label and an 18sp value;
            // BaselineShift(-0.15f) moves the value's baseline down by 0.15 of its font size,
            // about 2.7sp at 18sp.
            Text(buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = UtilitiesR.color.gull_gray),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                ) {
                    append(stringResource(id = R.string.baby_phase_weight))
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = UtilitiesR.color.gull_gray),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = Typography.proximaNovaFontFamily(),
                        baselineShift = BaselineShift(-0.15f)
                    )
                ) {
                    // Two tabs and a space separate label from value; babyPhase.weight is inserted
                    // as-is, with no unit or number formatting here.
                    append("\t\t ${babyPhase.weight}")
                }
            })
            // Same two-span layout as the weight, with the length label and babyPhase.length as
            // the value.
            Text(buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = UtilitiesR.color.gull_gray),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                ) {
                    append(stringResource(id = R.string.baby_phase_length))
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = UtilitiesR.color.gull_gray),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = Typography.proximaNovaFontFamily(),
                        baselineShift = BaselineShift(-0.15f)
                    )
                ) {
                    append("\t\t ${babyPhase.length}")
                }
            })
            // SpaceBetween places this 20dp icon at the row's right edge, after the weight and
            // length texts.
            Image(
                painter = painterResource(id = R.drawable.ic_tool_tip),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickableOnce {
                        // Setting the flag recomposes PrenatalInfo, which then composes the Dialog
                        // at its top.
                        openHowToMeasureBabyDialog = true
                    }
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The due date is shown verbatim, centered with 24dp side padding.
        Text(
            text = babyPhase.dueDate,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = Typography
                .proximaNovaWithWeight(18, FontWeight.W700)
                .copy(
                    color = colorResource(id = UtilitiesR.color.charleston_green),
                    textAlign = TextAlign.Center
                )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PrenatalInfoPreview() {
    // Preview padding is passed through the modifier parameter, exercising how the outer Column
    // applies a caller's modifier.
    PrenatalInfo(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 18.dp),
        babyPhase = fakeBabyPhaseData
    )
}
