/*
 * Launches DopamineActivity with the extras it reads: the area, a code and the title and text to
 * show. Two codes are checked: personalization_trophy inflates a layout with a trophy action and
 * no title, while dap_ds_generic inflates the common layout with title, subtitle and a close
 * button. The tests tell the layouts apart by which view ids findViewById finds.
 */
package com.cyvafen.tapv2.dopamine

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.cyvafen.todayplan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The screen shown after an activity of the plan is completed: the trophy code gets its own
 * layout, any other code the common one with the title and text it was sent; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DopamineActivityTest {

    /**
     * areaId defaults to 2 because neither test depends on the area.
     */
    private fun launch(code: Int, areaId: Int = 2) = Robolectric.buildActivity(
        DopamineActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DopamineActivity::class.java)
            .putExtra("areaId", areaId)
            .putExtra("dopamine_code", code)
            .putExtra("dopamine_title", "Great job")
            .putExtra("dopamine_text", "Activity completed")
    ).setup().get()

    @Test
    fun anActivityCodeShowsItsTitleAndTextAndTheButtonCloses() {
        // The code is a drawable resource id, and any id other than the trophy one takes the
        // common layout.
        val activity = launch(R.drawable.dap_ds_generic)

        assertEquals("Great job", activity.findViewById<TextView>(R.id.dopamineTitle).text.toString())
        assertEquals("Activity completed", activity.findViewById<TextView>(R.id.dopamineSubTitle).text.toString())
        // findViewById returns null for an id missing from the inflated layout, so this shows the
        // common layout has no trophy action.
        assertNull(activity.findViewById(R.id.dopamineTrophyAction))

        // performClick runs the listener at once, so isFinishing is true right after finish is
        // called.
        activity.findViewById<android.view.View>(R.id.dopamineAction).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTrophyCodeShowsTheTrophyLayout() {
        val activity = launch(R.drawable.personalization_trophy)

        assertNotNull(activity.findViewById(R.id.dopamineTrophyAction))
        assertNull(activity.findViewById(R.id.dopamineTitle))
    }
}
