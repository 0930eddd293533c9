package com.cyvafen.appkinedu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Clicks the first clickable composable under [root] (merged semantics, in layout order) that [matches], as a tap
 * would, once it is on screen: a screen's content comes a frame or more after its state.
 */
fun click(root: View, matches: (SemanticsNode) -> Boolean) {
    fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    fun find(n: SemanticsNode): SemanticsNode? =
        n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && matches(it) } ?: n.children.firstNotNullOfOrNull { find(it) }
    val shown = { roots(root).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) } }
    for (i in 0 until 200) {
        if (shown() != null) break
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25) // what the state shows may wait on an answer from another thread
    }
    (shown() ?: throw NoSuchElementException("not on screen")).config[SemanticsActions.OnClick].action!!.invoke()
}

/** Clicks the composable under [root] that shows [text]. */
fun clickText(root: View, text: String) =
    click(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
