/*
 * Composable lazy-list item for the last-name edit field. It writes edits into the shared lastName
 * state and takes the supplied FocusRequester. It uses the same role rule as the first-name field,
 * so both name fields are always enabled or disabled together for a given member.
 */
package com.cyvafen.menu.editmember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.cyvafen.menu.R
import com.cyvafen.model.myFamily.response.Member

internal class LastNameFieldLambda(
    private val lastName: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val currentUserRole: Int,
    private val selectedMember: Member?
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips recomposition when the change bits match this pattern and the composer allows
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1793153863, changed, -1,
                    "com.cyvafen.menu.editmember.EditMemberBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditMemberBottomSheet.kt:255)"
                )
            }
            // Role 1 or 2 gives an editable field. Role 3 gives an editable field only when the
            // selected member's user has self == true. A null member counts as not self.
            EditNameTextField(
                title = stringResource(R.string.subtitle_last_name),
                label = stringResource(R.string.edit_last_name),
                textState = lastName,
                focusRequester = focusRequester,
                // Role 3 may only edit their own name
                enabled = currentUserRole != 3 || selectedMember?.user?.self == true
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
