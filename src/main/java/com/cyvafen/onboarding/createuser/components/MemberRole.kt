/*
 * Shows a role picker: a heading, then a 150dp-high, three-column grid with one UserRoleChip per
 * label. `roles` and `rolesId` are parallel arrays matched by index. The caller owns the selection
 * as a MutableState<Int>. Each chip compares its parsed id with that state and writes its id back
 * on click, so the caller sees the change and recomposition moves the highlight.
 */
package com.cyvafen.onboarding.createuser.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.createuser.UserRoleChip
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun MemberRolePreview() {
  val roles = stringArrayResource(id = R.array.ob_member_role)
  val rolesId = stringArrayResource(id = R.array.ob_member_role_ids)
  // The selection starts at the first id. `first()` throws on an empty id array, and `toInt()`
  // throws if an entry is not an integer.
  val selectedRole = remember { mutableStateOf(rolesId.first().toInt()) }

  com.cyvafen.onboarding.createuser.components.MemberRole(
    selectedRoleId = selectedRole,
    roles = roles,
    rolesId = rolesId
  )
}

@Composable
fun MemberRole(selectedRoleId:MutableState<Int>, roles: Array<String>, rolesId: Array<String>) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
      text = stringResource(id = R.string.ob_create_user_profile_im_a),
      color = colorResource(id = color.tundora),
      style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
    )

    // Each chip takes 40dp plus 4dp padding on each side, so 48dp per row. About three rows fit in
    // 150dp before the grid scrolls.
    LazyVerticalGrid(
      modifier = Modifier
        .height(150.dp),
      columns = GridCells.Fixed(3),
    ) {
      // The chip count comes from `roles` alone, so `rolesId` needs at least as many entries or
      // indexing fails. For example, five roles give rows of 3 and 2.
      items(roles.size) { index ->
        UserRoleChip(
          modifier = Modifier
            .padding(4.dp)
            .height(40.dp),
          label = roles[index],
          isSelected = selectedRoleId.value == rolesId[index].toInt()
        ) {
          // This write to shared state makes every chip recompute `isSelected`, so only one chip
          // stays highlighted.
          selectedRoleId.value = rolesId[index].toInt()
        }
      }
    }
  }
}
