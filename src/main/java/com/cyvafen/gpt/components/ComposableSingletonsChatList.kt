/*
 * Holds ChatList's two composable lambdas so each instance is made once, on first access. One is
 * the body of a lazy list item, and the other is row content showing the ic_scroll_bottom icon.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.cyvafen.todayplan.R

// Composable lambdas of ChatList, created once and shared.
object ChatListSingletons {
    /**
     * Matches the LazyItemScope item signature, ignores the scope and emits LoadingAnswer with no
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        165914688,
        false,
        @Composable { _: LazyItemScope ->
            LoadingAnswer()
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * No tint is passed, so Icon colours the drawable with the LocalContentColor that the
     * enclosing container provides.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1233126452,
        false,
        @Composable { _: RowScope ->
            Icon(
                painterResource(R.drawable.ic_scroll_bottom),
                contentDescription = null,
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
