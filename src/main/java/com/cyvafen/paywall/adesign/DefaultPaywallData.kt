/*
 * Builds a fallback Paywall from bundled string resources when remote paywall data is not
 * available. It picks the prenatal set or the standard set from babyPrefs.isPrenatal(). Each build
 * first logs a LOAD_DEFAULT_PAYWALL event to Firebase and Mixpanel, carrying the folder name and
 * the passed error message. It then reads five strings through a wrapped context and returns a
 * Paywall with showPaywall and hardPaywall both true.
 */
package com.cyvafen.paywall.adesign

import android.content.Context
import androidx.annotation.StringRes
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.paywall.R
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import com.cyvafen.utilitiesandroid.leanplum.models.paywall.Paywall

class DefaultPaywallData(
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs,
    private val context: Context,
    private val userExperienceHelper: UserExperienceHelper
) {

    /**
     * These folder names are sent as the FOLDER event param, so analytics can tell the two default
     * sets apart.
     */
    private val paywallDesignA = "paywall_design_a"
    private val paywallNby = "paywall_nby"

    /**
     * Every call logs one event before returning, so calling it repeatedly logs the event
     * repeatedly.
     */
    fun getPaywallData(dornetiaErrorMessage: String): Paywall {
        return if (babyPrefs.isPrenatal())
            paywallNbyData(dornetiaErrorMessage)
        else
            paywallData(dornetiaErrorMessage)
    }

    /**
     * This is the standard set; the two builders differ only in resource IDs and folder name, and
     * both fix source to "paywallPlayLearn".
     */
    private fun paywallData(dornetiaErrorMessage: String): Paywall {
        sendMissingVariablesEvent(paywallDesignA, dornetiaErrorMessage)
        val sku = getString(R.string.paywall_default_aOSSku)
        val img = getString(R.string.paywall_default_img)
        val copyBtn = getString(R.string.paywall_default_cta_text)
        val promoText = getString(R.string.paywall_default_cta_promo_text)
        val backgroundColorBtn = getString(R.string.paywall_default_cta_color)

        return Paywall(
            sku = sku,
            image = img,
            copyButton = copyBtn,
            backgroundColorButton = backgroundColorBtn,
            promoText = promoText,
            showPaywall = true,
            hardPaywall = true,
            source = "paywallPlayLearn"
        )
    }

    private fun paywallNbyData(dornetiaErrorMessage: String): Paywall {
        sendMissingVariablesEvent(paywallNby, dornetiaErrorMessage)
        val sku = getString(R.string.paywall_default_nby_aOSSku)
        val img = getString(R.string.paywall_default_nby_img)
        val copyBtn = getString(R.string.paywall_default_nby_cta_text)
        val promoText = getString(R.string.paywall_default_nby_cta_promo_text)
        val backgroundColorBtn = getString(R.string.paywall_default_nby_cta_color)

        return Paywall(
            sku = sku,
            image = img,
            copyButton = copyBtn,
            backgroundColorButton = backgroundColorBtn,
            promoText = promoText,
            showPaywall = true,
            hardPaywall = true,
            source = "paywallPlayLearn"
        )
    }

    /**
     * Wraps the context on every lookup, so strings resolve through ContextWrapper.wrap rather
     * than through the raw context's resources.
     */
    private fun getString(@StringRes resource: Int): String {
        return ContextWrapper.wrap(context).resources.getString(resource)
    }

    /**
     * The error message is forwarded unchanged as the ERROR param, and CYVAFEN_TYPE is read from
     * userExperienceHelper at the moment of logging.
     */
    private fun sendMissingVariablesEvent(folder: String, dornetiaErrorMessage: String) {
        this.eventLogger.logEvent(
            AnalyticEvent.LOAD_DEFAULT_PAYWALL, setOf(
                AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL
            ), mapOf(
                Pair(EventParam.SOURCE, Source.PAYWALL.value),
                Pair(EventParam.CYVAFEN_TYPE, userExperienceHelper.getCyvafenType()),
                Pair(EventParam.FOLDER, folder),
                Pair(EventParam.ERROR, dornetiaErrorMessage)
            )
        )
    }

    private companion object
}
