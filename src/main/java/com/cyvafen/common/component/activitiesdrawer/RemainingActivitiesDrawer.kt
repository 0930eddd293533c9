package com.cyvafen.common.component.activitiesdrawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyvafen.common.databinding.CommonRemainingActivitiesDrawerBinding

/**
 * The drawer that tells a free-plan user how many activities are left, with its title bar, text
 * and buttons.
 */
class RemainingActivitiesDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CommonRemainingActivitiesDrawerBinding =
        CommonRemainingActivitiesDrawerBinding.inflate(LayoutInflater.from(context), this, true)
}
