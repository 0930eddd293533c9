/*
 * Builds the family screen's LazyColumn in a fixed order: a header item, one row per baby, a
 * caregivers item, then one column listing every membership. Passing an instance as the
 * LazyListScope content lambda runs it. Its only data is the uiState given at construction, so new
 * state needs a new instance. Clicks leave through onUiAction, onEditBabyClicked and
 * onAddCaregiverClick; nothing here changes state.
 */
package com.cyvafen.menu.myFamily

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R
import com.cyvafen.menu.RelationshipUtils
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.utilitiesandroid.compose.myFamily.BabyItemComp

class MyFamilyLazyColumnContent(
    private val uiState: UiState,
    private val onUiAction: (UiAction) -> Unit,
    private val onEditBabyClicked: (BabyData) -> Unit,
    private val onAddCaregiverClick: () -> Unit,
    private val context: Context,
): (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            with(MyFamilyScreenContentItem(uiState, onUiAction)) { invoke() }
        }

        val babiesList = uiState.babies
        // Each baby row is keyed by MyFamilyScreenContentBabyId when that gives a non-null value
        // and by its position otherwise, so Compose can match rows across recompositions.
        lazyColumn.items(
            count = babiesList.size,
            key = { index -> MyFamilyScreenContentBabyId(babiesList[index]) ?: index },
            itemContent = { index ->
                BabyItemComp(uiState.babyId, babiesList[index], MyFamilyScreenContentEditBaby(onEditBabyClicked, babiesList[index]))
            }
        )
        lazyColumn.item {
            with(MyFamilyScreenContentCaregivers(onAddCaregiverClick, uiState)) { invoke() }
        }

        lazyColumn.item {
            Column(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // All memberships share this single lazy item, so they are composed together
                // instead of lazily one by one.
                for (member in uiState.memberships) {
                    var relationshipName = RelationshipUtils.getRelationshipName(context, member.relationship)
                    val onCaregiverClick = MyFamilyScreenContentMemberClick(onUiAction, member)
                    // Accepted members show their full name, pending invitations their e-mail
                    val subtitle = if (member.status == "accepted") "${member.user.name} ${member.user.lastname}" else member.user.email
                    // For the signed-in user's own row, the localized "you" string and a comma go
                    // before the relationship name, so Mother becomes "<you>, Mother";
                    // stringResource works here because this runs inside composable content.
                    if (member.user.id == uiState.userId)  relationshipName = "${stringResource(R.string.you)}, $relationshipName"
                    CaregiverItem(onMemberClick = onCaregiverClick, fullName = subtitle, relation = relationshipName)
                }
            }
        }
    }
}
