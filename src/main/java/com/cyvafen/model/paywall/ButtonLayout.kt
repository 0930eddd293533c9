/*
 * Describes which buttons a paywall shows as a closed hierarchy, so an exhaustive when over
 * ButtonLayout must handle every variant; the V1 variants differ only in how many ButtonSpec
 * values they carry, from one to three.
 */
package com.cyvafen.model.paywall

import com.cyvafen.model.paywall.newpp.Bullets
import com.cyvafen.model.paywall.newpp.Buttons
import com.cyvafen.model.paywall.pp.ButtonSpec
import com.cyvafen.model.premiumprocess.btn.PPButtonData

sealed class ButtonLayout {
    sealed class ButtonLayoutV1 : ButtonLayout() {
        data class OneButton(val button: ButtonSpec) : ButtonLayoutV1()
        data class TwoButtons(val firstButton: ButtonSpec, val secondButton: ButtonSpec) :
            ButtonLayoutV1()

        data class ThreeButtons(
            val firstButton: ButtonSpec,
            val secondButton: ButtonSpec,
            val thirdButton: ButtonSpec
        ) : ButtonLayoutV1()
    }

    /**
     * The only variant that pairs its buttons with bullets.
     */
    data class ButtonLayoutV2(val bullets: Bullets, val buttons: Buttons) : ButtonLayout()

    sealed class ButtonLayoutV3Mkt : ButtonLayout() {
        data class TwoButtons(val firstButton: PPButtonData, val secondButton: PPButtonData) :
            ButtonLayoutV3Mkt()
    }
}
