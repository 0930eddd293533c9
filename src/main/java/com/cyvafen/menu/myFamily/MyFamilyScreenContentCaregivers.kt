/*
 * Renders the caregivers entry of a lazy list as a LazyItemScope extension. It places a 30dp
 * spacer and then CaregiversSection, which gets the add-caregiver callback and the membership role
 * from the state.
 */
package com.cyvafen.menu.myFamily

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Caregivers item; the first parameter of CaregiversSection keeps its default.
internal class MyFamilyScreenContentCaregivers(
    private val onAddCaregiverClick: () -> Unit,
    private val uiState: UiState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The spacer comes first, so the section starts 30dp below the item before it.
        Spacer(Modifier.height(30.dp))
        CaregiversSection(
            onAddClick = onAddCaregiverClick,
            userRole = uiState.membershipRoleId,
        )
    }
}
