/*
 * Reads paywall settings from Leanplum variables in two folders, paywall_design_a and paywall_nby,
 * and turns one folder's values into a Paywall. getPaywallData picks the folder. The chosen
 * builder first checks the required values in the shared missingVariables list, which it resets on
 * each call. If a value is absent it logs a LOAD_DEFAULT_PAYWALL event to Firebase and Mixpanel
 * and returns null; otherwise it returns a Paywall built from that folder's fields.
 */
package com.cyvafen.paywall.adesign.lp

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.leanplum.models.paywall.Paywall
import com.leanplum.Var
import com.leanplum.annotations.Variable

internal class LeanPlumVariablesMapper(private val eventLogger: IEventLogger, private val userExperienceHelper: UserExperienceHelper) {
    /**
     * Each variable key is built as folder plus dot plus name, for example
     * "paywall_design_a.aOSSku"; the same folder string is sent with the missing-variable event.
     */
    private val paywallDesignA = "paywall_design_a"
    private val paywallNby = "paywall_nby"

    @Variable
    private var aOSSku = Var.define("$paywallDesignA.aOSSku", "").value() as String?

    @Variable
    private var aOSImage = Var.define("$paywallDesignA.aOSImage", "").value() as String?

    @Variable
    private var aOSCopyButton = Var.define("$paywallDesignA.aOSCopyButton", "").value() as String?

    @Variable
    private var aOSPromoText = Var.define("$paywallDesignA.aOSPromoText", "").value() as String?

    @Variable
    private var aOSHardPaywall = Var.define("$paywallDesignA.aOSHardPaywall", false).value() as Boolean?

    @Variable
    private var aOSPaywall = Var.define("$paywallDesignA.aOSPaywall", false).value() as Boolean?

    @Variable
    private var aOSColor = Var.define("$paywallDesignA.aOSColor", "").value() as String?

    @Variable
    private var aOSSkuNby = Var.define("$paywallNby.aOSSku", "").value() as String?

    @Variable
    private var aOSImageNby = Var.define("$paywallNby.aOSImage", "").value() as String?

    @Variable
    private var aOSCopyButtonNby = Var.define("$paywallNby.aOSCopyButton", "").value() as String?

    @Variable
    private var aOSPromoTextNby = Var.define("$paywallNby.aOSPromoText", "").value() as String?

    @Variable
    private var aOSHardPaywallNby = Var.define("$paywallNby.aOSHardPaywall", false).value() as Boolean?

    @Variable
    private var aOSPaywallNby = Var.define("$paywallNby.aOSPaywallNBY", false).value() as Boolean?

    @Variable
    private var aOSColorNby = Var.define("$paywallNby.aOSColor", "").value() as String?

    private var missingVariables = mutableListOf<String>()

    /**
     * When isNby is true the paywall_nby fields are used, otherwise the paywall_design_a ones;
     * either path yields null when a required value is missing.
     */
    fun getPaywallData(isNby: Boolean) = if (isNby) paywallNbyData() else paywallData()

    private fun paywallData(): Paywall? {
        // The list is reset on every call, so names recorded by an earlier call or by the other
        // folder are not reported again.
        missingVariables = mutableListOf()
        // when runs only its first matching branch, so at most one name is recorded: if both
        // aOSSku and aOSImage are empty, only "aOSSku" is reported.
        when {
            aOSSku.isNullOrEmpty() -> {
                missingVariables.add("aOSSku")
            }

            aOSImage.isNullOrEmpty() -> {
                missingVariables.add("aOSImage")
            }

            aOSCopyButton.isNullOrEmpty() -> {
                missingVariables.add("aOSCopyButton")
            }

            aOSPromoText.isNull() -> {
                missingVariables.add("aOSPromoText")
            }

            aOSColor.isNull() -> {
                missingVariables.add("aOSColor")
            }
        }

        // An empty list means SKU, image and button text passed the checks above, which the !!
        // assertions below rely on; == true turns a null flag into false.
        return if (missingVariables.isNotEmpty()) {
            sendMissingVariablesEvent(paywallDesignA, missingVariables.joinToString(", "))
            null
        } else Paywall(
            aOSSku!!,
            aOSImage!!,
            aOSCopyButton!!,
            aOSColor!!,
            aOSPromoText!!,
            aOSHardPaywall == true,
            aOSPaywall == true
        )
    }

    private fun paywallNbyData(): Paywall? {
        missingVariables = mutableListOf()
        when {
            aOSSkuNby.isNullOrEmpty() -> {
                // Names are recorded without the Nby suffix; the folder argument passed with the
                // event is what tells the two sets apart.
                missingVariables.add("aOSSku")
            }

            aOSImageNby.isNullOrEmpty() -> {
                missingVariables.add("aOSImage")
            }

            aOSCopyButtonNby.isNullOrEmpty() -> {
                missingVariables.add("aOSCopyButton")
            }

            aOSPromoTextNby.isNull() -> {
                missingVariables.add("aOSPromoText")
            }

            aOSColorNby.isNull() -> {
                missingVariables.add("aOSColor")
            }
        }

        // Same checks as paywallData with the branches in reverse order: the success case comes
        // first and the event is sent in the else branch.
        return if (missingVariables.isEmpty()) {
            Paywall(
                aOSSkuNby!!,
                aOSImageNby!!,
                aOSCopyButtonNby!!,
                aOSColorNby!!,
                aOSPromoTextNby!!,
                aOSHardPaywallNby == true,
                aOSPaywallNby == true
            )
        } else {
            sendMissingVariablesEvent(paywallNby, missingVariables.joinToString(", "))
            null
        }
    }

    /**
     * leanplumVariable holds the comma-joined missing names; the event also carries the paywall
     * source and the value from getCyvafenType.
     */
    private fun sendMissingVariablesEvent(folder: String, leanplumVariable: String) {
        eventLogger.logEvent(
            AnalyticEvent.LOAD_DEFAULT_PAYWALL,
            setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ), mapOf(
                EventParam.LEANPLUM_VARIABLE to leanplumVariable,
                EventParam.SOURCE to Source.PAYWALL.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.FOLDER to folder,
            )
        )
    }
}
