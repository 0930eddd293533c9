/*
 * Draws one tappable row of a family list for a single baby: a round avatar, the name, an age
 * label and a trailing marker. BabyItemComp builds the row, asks getBabyAgeText for the age
 * string, and hands taps on the outer card to the caller's onBabyClicked through clickableOnce.
 * The trailing marker compares the baby's id with currentBabyId to show which baby is selected.
 */
package com.cyvafen.utilitiesandroid.compose.myFamily

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.myFamily.Avatar
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.util.Locale

@Preview(locale = "en", showBackground = true)
@Composable
fun BabyItemCompPreview(){
    // currentBabyId matches the id 0 given first to BabyData, so the preview shows the checkmark
    // branch.
    BabyItemComp(
        currentBabyId = 0,
        babyData = BabyData(0, "", "", "M", Avatar("","",""), 1, true, 10, 10, 10, null, 1, 1),
        onBabyClicked = {}
    )
}

@Composable
fun BabyItemComp(currentBabyId: Int, babyData: BabyData, onBabyClicked: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .clickableOnce { onBabyClicked() },
            shape = ShapeDefaults.ExtraSmall,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val circleShape = CircleShape
                // The circle is white when it will hold an image (the prenatal icon or an avatar).
                // It is air_force_blue only in the initial-letter case, so that the white letter
                // drawn there stands out.
                val cardColor =
                    when {
                        babyData.avatar == null && babyData.isPregnancy == true -> colorResource(id = R.color.cyvafenWhite)
                        babyData.avatar != null -> colorResource(id = R.color.cyvafenWhite)
                        else -> colorResource(id = R.color.air_force_blue)
                    }

                Card(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 8.dp)
                        .size(45.dp),
                    shape = circleShape,
                    colors = CardDefaults.cardColors(containerColor = cardColor),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    // The branches are checked in order: pregnancy without an avatar shows the
                    // prenatal icon, and no avatar shows the name's first letter. An avatar whose
                    // size1 is the text "missing" matches no branch, so the circle stays empty on
                    // its white background.
                    if (babyData.avatar == null && babyData.isPregnancy == true) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(R.drawable.icon_prenatal_baby)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else if (babyData.avatar == null) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // A null name becomes empty, so the circle is left without a letter.
                            // Locale.ROOT keeps the uppercasing the same on every device locale,
                            // for example for a Turkish dotless i.
                            Text(
                                text = babyData.name.orEmpty().take(1).uppercase(Locale.ROOT),
                                color = colorResource(id = R.color.cyvafenWhite),
                                style = Typography.proximaNovaExtraBold(26)
                            )
                        }
                    } else if (babyData.avatar?.size1 != "missing") {
                        AsyncImage(
                            model = babyData.avatar?.size1,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // Null or blank names fall back to empty_baby_name, so the !! is reached only for
                // a non-blank name. This text and the age text both use weight(1f), so they share
                // the free width equally.
                Text(
                    text = if (babyData.name.isNullOrBlank()) stringResource(R.string.empty_baby_name) else babyData.name!!,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f),
                    color = colorResource(id = R.color.tundora),
                    style = Typography.proximaNovaSemiBold(14),
                )

                Text(
                    text = getBabyAgeText(babyData = babyData),
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .weight(1f),
                    color = colorResource(id = R.color.gull_gray),
                    textAlign = TextAlign.End,
                    style = Typography.proximaNovaNormal(12)
                )
                // The selected baby gets a checkmark. The others get the down arrow turned a
                // quarter-turn counterclockwise, which makes it point right.
                if (babyData.id == currentBabyId) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_blue_checkmark),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 10.dp)
                            .size(26.dp)
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_down),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 10.dp)
                            .size(20.dp)
                            .graphicsLayer { rotationZ = -90.0f },
                        tint = colorResource(id = R.color.lochmara)
                    )
                }
            }
        }
    }
}

/**
 * This is composable only because stringResource needs composition. A pregnancy shows weeks. Any
 * other baby shows months and days joined with ", ".
 */
@Composable
fun getBabyAgeText(babyData: BabyData): String {
    return if (babyData.isPregnancy == true) {
        // A null age counts as 0, and both 0 and 1 take the singular word, so an age of 0 reads as
        // "0" plus the singular week string.
        val age = babyData.age ?: 0
        if (age > 1) {
            age.toString() + " " + stringResource(R.string.plural_week)
        } else {
            age.toString() + " " + stringResource(R.string.singular_week)
        }
    } else {
        // Null months and days count as 0. A month count of 0 or below yields an empty part, and
        // the filter then drops it.
        val months = babyData.developmentalAgeInMonths ?: 0
        val days = babyData.developmentalAgeDays ?: 0
        val list = listOf(
            if (months == 1) {
                "1 ${stringResource(R.string.singular_month)}"
            } else if (months in 2..Int.MAX_VALUE) {
                "$months ${stringResource(R.string.months)}"
            } else {
                ""
            },
            if (days == 0 || days == 1) {
                "1 ${stringResource(R.string.single_day)}"
            } else if (days in 2..Int.MAX_VALUE) {
                "$days ${stringResource(R.string.days)}"
            } else {
                ""
            }
        ).filter {
            it.isNotEmpty()
        }.joinToString(", ")

        // A premature baby gets the developmental_age label on its own line above the joined text,
        // here named list even though it is a String. The label is skipped when both parts were
        // dropped, so an empty result stays empty.
        if (babyData.isPremature == true && list.isNotEmpty()) {
            "${stringResource(R.string.developmental_age)}\n${list}"
        } else {
            list
        }
    }
}
