/*
 * Shows a full-screen reward screen whose layout and content come from intent extras. If the image
 * code equals the trophy drawable, the activity inflates the trophy layout. Otherwise it inflates
 * the common layout and fills in the image, the title, the text and a background picked from the
 * area id. Each layout keeps its binding in its own nullable field, and only one is set per
 * instance. Both init methods run through `?.apply`, so each does nothing when its binding is
 * null. Both screens close the activity from their action button and hide the system bars with the
 * same flag set.
 */
package com.cyvafen.tapv2.dopamine

import android.content.Context
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cyvafen.todayplan.databinding.DapActivityDopamineBinding
import com.cyvafen.todayplan.databinding.DapActivityDopamineTrophyBinding
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.language.ContextWrapper

class DopamineActivity : AppCompatActivity() {

    private var dapActivityDopamine: DapActivityDopamineBinding? = null

    private var dopamineTrophyBinding: DapActivityDopamineTrophyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, 1024
        )
        // Missing int extras default to -1, so a missing areaId falls through to gradient_color_1
        // below.
        val areaId = intent.getIntExtra("areaId", -1)
        val dopamineCode = intent.getIntExtra("dopamine_code", -1)
        val dopamineTitle = intent.getStringExtra("dopamine_title")
        val dopamineText = intent.getStringExtra("dopamine_text")
        // The code is treated as a drawable resource id; only an exact match with the trophy
        // drawable selects the trophy layout, and every other value, -1 included, takes the common
        // branch.
        if (R.drawable.personalization_trophy == dopamineCode) {
            dopamineTrophyBinding = DapActivityDopamineTrophyBinding.inflate(layoutInflater)
            setContentView(dopamineTrophyBinding?.root)
            initTrophyDopamine()
        } else {
            dapActivityDopamine = DapActivityDopamineBinding.inflate(layoutInflater)
            setContentView(dapActivityDopamine?.root)

            // For example, areaId 3 gives gradient_color_3, while 1, -1 or 7 all give
            // gradient_color_1.
            val backgroundRes: Int = when (areaId) {
                2 -> R.drawable.gradient_color_2
                3 -> R.drawable.gradient_color_3
                4 -> R.drawable.gradient_color_4
                else -> R.drawable.gradient_color_1
            }
            initCommonDopamine(
                backgroundRes,
                dopamineCode,
                dopamineTitle.toString(),
                dopamineText.toString()
            )
        }
    }

    private fun initCommonDopamine(
        backgroundRes: Int,
        dopamineCode: Int,
        title: String,
        dopamineText: String
    ) = dapActivityDopamine?.apply {

        dopamineAction.setOnClickListener {
            finish()
        }

        // The same int that chose the branch is shown here as the image resource.
        dopamineImage.setImageResource(dopamineCode)
        dopamineTitle.text = title
        dopamineSubTitle.text = dopamineText
        dopamineContainer.setBackgroundResource(backgroundRes)
        // Hidden-bar flags are applied to the root container, so they take effect once that view
        // is attached.
        dopamineContainer.systemUiVisibility = hiddenUiVisibilityValues()
    }

    private fun initTrophyDopamine() = dopamineTrophyBinding?.apply {
        dopamineTrophyAction.setOnClickListener {
            finish()
        }

        dopamineTrophyContainer.systemUiVisibility = hiddenUiVisibilityValues()
    }

    /**
     * Wraps the incoming context with ContextWrapper.wrap before the activity uses it; a null base
     * falls back to baseContext.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(base ?: baseContext))
    }

    /**
     * Combines the flags with bitwise or: the LAYOUT flags let content draw behind the bars, and
     * the HIDE and FULLSCREEN flags hide the navigation and status bars.
     */
    private fun hiddenUiVisibilityValues(): Int {
        return (
            SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_IMMERSIVE
            )
    }
}
