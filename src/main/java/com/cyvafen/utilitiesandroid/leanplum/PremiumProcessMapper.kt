/*
 * Turns a flat map of remote variables into a PremiumProcessD screen model, in one of two layouts:
 * a full one with a Basic and a Premium plan, or a reduced one with only the Premium plan. Each
 * mapper first sends an analytics event through IEventLogger when its map is empty or lacks a
 * required key. It then checks the map against its private required-key list and returns null if
 * that check fails. On success it reads strings, booleans and one shared color code, mixes them
 * with fixed Colors values, and nests FreeTrial and Discount inside PlanOffer, offers inside Plan,
 * and plans inside PremiumProcessD. getCardColor turns the shared color code into a color int for
 * every themed element.
 */
package com.cyvafen.utilitiesandroid.leanplum

import android.graphics.Color
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull

/**
 * Has no mutable state besides the two injected collaborators. Each mapping call builds its own
 * lists and objects, so calls do not affect one another.
 */
class PremiumProcessMapper constructor(
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper
) {
    /**
     * Builds the full two-plan model. Returns null when premiumMap is empty or lacks any of the 24
     * keys in PremiumProcessConstants. The analytics event is sent before this check, so it fires
     * even on the null path. Values are read through toString(), so numbers or booleans stored in
     * the map are accepted in their string form. Any absent optional key becomes an empty string.
     * If aOSColor holds text that is not a hex color, the exception from Color.parseColor escapes
     * this method.
     */
    internal fun premiumProcessDataFromMap(premiumMap: Map<String, Any>): PremiumProcessD? {
        // Declared without an initializer; the if/else below assigns it exactly once on each
        // branch, which Kotlin's definite-assignment check enforces.
        val premiumProcessData: PremiumProcessD?

        sendPremiumProcessDefaultEvent(premiumMap)

        // containsAll checks only key presence, not values, so a required key holding an empty
        // string passes. Example: a map with 23 of the 24 keys and no aOSColor fails here and
        // yields null, and the event sent just before names aOSColor.
        if (premiumMap.isEmpty() ||
            !premiumMap.keys.containsAll(PremiumProcessConstants.allPremiumProcessKeys)
        ) premiumProcessData = null
        else {
            // The map's value type is non-null Any, so once validation passes every required key
            // yields a value. The ?: "" fallback only takes effect for keys outside the required
            // list.
            val imageView = premiumMap["aOSImage"]?.toString() ?: ""
            // String?.toBoolean() is true only for a case-insensitive "true". So "TRUE" gives
            // true, while "1", "yes", an empty string or null give false. A stored Boolean true
            // also works, because its toString() is "true".
            val showSegmentControl = premiumMap["aOSSegmentControl"]?.toString().toBoolean()

            // Plans are built Premium first, but Basic is inserted at index 0 further down, so the
            // final list is [Basic, Premium].
            val plans = ArrayList<Plan>()

            // run on the enum constant makes this equal PlanType.Premium inside the block, which
            // is how type = this tags the Plan. The block's last expression, the Plan, becomes
            // premiumPlanSegment.
            val premiumPlanSegment = PlanType.Premium.run {
                // premium plan
                val segmentControlCopyRight = premiumMap["aOSSegControlCopyRight"]?.toString() ?: ""
                val imagePremium = premiumMap["aOSImagePremium"]?.toString() ?: ""
                // In the full layout the Premium plan's title, background and highlight colors are
                // fixed and ignore aOSColor. The reduced layout derives its title color from
                // aOSColor instead.
                val titleColorPremium = Colors.apple
                val backgroundColorPremium = Colors.white
                val highlightTextColorPremium = Colors.tundora

                // Offers are appended in Left, Middle, Right order, so list index matches
                // OfferType.
                val premiumPlanOffers = ArrayList<PlanOffer>()

                // Inside this block this is OfferType.Left. Nested plain run blocks keep that
                // receiver, so type = this still tags the offer as Left.
                val offerPremiumLeft = OfferType.Left.run {
                    // offer premium left
                    val skuPremiumLeft = premiumMap["aOSSkuPremiumLeft"]?.toString() ?: ""
                    val titlePremiumLeft = premiumMap["aOSTitlePremiumLeft"]?.toString() ?: ""
                    val titleColorPremiumLeft = Colors.white
                    // getCardColor parses aOSColor again on every call. This is the first call in
                    // this method, so a malformed code throws here, before any offer exists.
                    // Example: "FF5722" becomes "#FF5722" and parses. An empty value or the text
                    // "null" falls back to Colors.apple.
                    val backgroundColorPremiumLeft = getCardColor(
                        premiumMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )
                    val buttonTextColorPremiumLeft = getCardColor(
                        premiumMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )

                    // aOSBannerPremiumLeft is not in the required-key list. A map without it still
                    // passes validation, and the banner text is then empty.
                    val freeTrialLeft = run {
                        val text = premiumMap["aOSBannerPremiumLeft"]?.toString() ?: ""
                        val backgroundColor = Colors.white
                        val textColor = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run FreeTrial(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor
                        )
                    }

                    // backgroundColor and discountBackground come from identical getCardColor
                    // calls, so they always hold the same color int. aOSDiscountPremiumLeft is
                    // also optional and defaults to empty text.
                    val discount = run {
                        val text = premiumMap["aOSDiscountPremiumLeft"]?.toString() ?: ""
                        val backgroundColor = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )
                        val textColor = Colors.white
                        val discountBackground = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run Discount(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            discountBackground = discountBackground
                        )
                    }
                    // aOSBoxPremiumLeft is required, and its value sets isHighlighted by the same
                    // case-insensitive "true" rule as aOSSegmentControl.
                    val isHighlighted = premiumMap["aOSBoxPremiumLeft"]?.toString().toBoolean()
                    // A fixed string, not read from the map. All premium offers carry
                    // "ppPlayLearn", while both basic offers carry "ppPlay".
                    val isSecondColor = "ppPlayLearn"

                    // Premium offers pass both a Discount and a FreeTrial; the basic offers
                    // further down pass neither.
                    return@run PlanOffer(
                        sku = skuPremiumLeft,
                        title = titlePremiumLeft,
                        type = this,
                        titleColor = titleColorPremiumLeft,
                        backgroundColor = backgroundColorPremiumLeft,
                        buttonTextColor = buttonTextColorPremiumLeft,
                        discount = discount,
                        freeTrial = freeTrialLeft,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }
                premiumPlanOffers.add(offerPremiumLeft)

                // The Middle offer reverses the Left offer's scheme. Its title takes the theme
                // color, its background is transparent and its button text is white.
                val offerPremiumMiddle = OfferType.Middle.run {
                    // offer premium middle
                    val skuPremiumMiddle = premiumMap["aOSSkuPremiumMiddle"]?.toString() ?: ""
                    val titlePremiumMiddle = premiumMap["aOSTitlePremiumMiddle"]?.toString() ?: ""
                    // Both banner and discount keys for Middle are in the required list, unlike
                    // those for Left.
                    val titleColorPremiumMiddle = getCardColor(
                        premiumMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )
                    val backgroundColorPremiumMiddle = Colors.transparent
                    val buttonTextColorPremiumMiddle = Colors.white

                    val freeTrialMiddle = run {
                        val text = premiumMap["aOSBannerPremiumMiddle"]?.toString() ?: ""
                        val backgroundColor = Colors.white
                        val textColor = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run FreeTrial(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor
                        )
                    }

                    val discount = run {
                        val text = premiumMap["aOSDiscountPremiumMiddle"]?.toString() ?: ""
                        val backgroundColor = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )
                        val textColor = Colors.white
                        val discountBackground = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run Discount(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            discountBackground = discountBackground
                        )
                    }

                    val isHighlighted = premiumMap["aOSBoxPremiumMiddle"]?.toString().toBoolean()
                    val isSecondColor = "ppPlayLearn"

                    return@run PlanOffer(
                        sku = skuPremiumMiddle,
                        title = titlePremiumMiddle,
                        type = this,
                        titleColor = titleColorPremiumMiddle,
                        backgroundColor = backgroundColorPremiumMiddle,
                        buttonTextColor = buttonTextColorPremiumMiddle,
                        discount = discount,
                        freeTrial = freeTrialMiddle,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }

                premiumPlanOffers.add(offerPremiumMiddle)

                // In the full layout the Right offer uses the same color scheme as the Left one;
                // only the map keys differ.
                val premiumPlanOfferRight = OfferType.Right.run {
                    // premium offer right
                    val skuPremiumRight = premiumMap["aOSSkuPremiumRight"]?.toString() ?: ""
                    val titlePremiumRight = premiumMap["aOSTitlePremiumRight"]?.toString() ?: ""
                    val titleColorPremiumRight = Colors.white
                    val backgroundColorPremiumRight = getCardColor(
                        premiumMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )
                    val buttonTextColorPremiumRight = getCardColor(
                        premiumMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )

                    val freeTrialRight = run {
                        val text = premiumMap["aOSBannerPremiumRight"]?.toString() ?: ""
                        val backgroundColor = Colors.white
                        val textColor = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run FreeTrial(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor
                        )
                    }

                    val discount = run {
                        val text = premiumMap["aOSDiscountPremiumRight"]?.toString() ?: ""
                        val backgroundColor = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )
                        val textColor = Colors.white
                        val discountBackground = getCardColor(
                            premiumMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run Discount(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            discountBackground = discountBackground
                        )
                    }

                    val isHighlighted = premiumMap["aOSBoxPremiumRight"]?.toString().toBoolean()
                    val isSecondColor = "ppPlayLearn"

                    return@run PlanOffer(
                        sku = skuPremiumRight,
                        title = titlePremiumRight,
                        type = this,
                        titleColor = titleColorPremiumRight,
                        backgroundColor = backgroundColorPremiumRight,
                        buttonTextColor = buttonTextColorPremiumRight,
                        discount = discount,
                        freeTrial = freeTrialRight,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }

                premiumPlanOffers.add(premiumPlanOfferRight)

                // The Premium plan's segment label comes from aOSSegControlCopyRight. After Basic
                // is prepended, Premium is the second entry in plans.
                return@run Plan(
                    segmentControlCopy = segmentControlCopyRight,
                    image = imagePremium,
                    type = this,
                    offers = premiumPlanOffers,
                    backgroundColor = backgroundColorPremium,
                    highlightedTextColor = highlightTextColorPremium,
                    titleColor = titleColorPremium
                )
            }
            plans.add(premiumPlanSegment)

            // The Basic plan reuses OfferType Left and Right for its short and long offers and has
            // no Middle offer. It reads no color from the map, so its look does not depend on
            // aOSColor.
            val planSegmentBasic = PlanType.Basic.run {
                // basic plan
                val segmentControlCopyLeft = premiumMap["aOSSegControlCopyLeft"]?.toString() ?: ""

                val imageBasic = premiumMap["aOSImageBasic"]?.toString() ?: ""
                val titleColorBasic = Colors.lochmara
                val backgroundColorBasic = Colors.white
                val highlightTextColorBasic = Colors.tundora

                val basicPlanOffers = ArrayList<PlanOffer>()
                // As with Premium, run makes this equal OfferType.Left, so the short offer is
                // typed Left.
                val basicPlanOfferShort = OfferType.Left.run {
                    // basic plan offer short
                    val skuShort = premiumMap["aOSSkuBasicShort"]?.toString() ?: ""
                    val titleShort = premiumMap["aOSTitleBasicShort"]?.toString() ?: ""
                    val titleColorShort = Colors.white
                    val backgroundColorShort = Colors.aero
                    val buttonTextColorShort = Colors.lochmara

                    // Both basic offers are always highlighted. No map key controls this, unlike
                    // the aOSBox keys of the premium offers.
                    val isHighlighted = true
                    val isSecondColor = "ppPlay"

                    // discount and freeTrial are not passed, so they take PlanOffer's own
                    // parameter defaults.
                    return@run PlanOffer(
                        sku = skuShort,
                        title = titleShort,
                        type = this,
                        titleColor = titleColorShort,
                        backgroundColor = backgroundColorShort,
                        buttonTextColor = buttonTextColorShort,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }

                basicPlanOffers.add(basicPlanOfferShort)

                // The long offer is typed OfferType.Right, making the basic plan a Left/Right
                // pair.
                val basicPlanOfferLong = OfferType.Right.run {
                    // basic plan offer long
                    val skuLong = premiumMap["aOSSkuBasicLong"]?.toString() ?: ""
                    val titleLong = premiumMap["aOSTitleBasicLong"]?.toString() ?: ""
                    // The title and background both use Colors.lochmara, and the button text is
                    // white. This inverts the short offer, whose button text is lochmara.
                    val titleColorLong = Colors.lochmara
                    val backgroundColorLong = Colors.lochmara
                    val buttonTextColorLong = Colors.white

                    val isHighlighted = true
                    val isSecondColor = "ppPlay"

                    return@run PlanOffer(
                        sku = skuLong,
                        title = titleLong,
                        type = this,
                        titleColor = titleColorLong,
                        backgroundColor = backgroundColorLong,
                        buttonTextColor = buttonTextColorLong,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }

                basicPlanOffers.add(basicPlanOfferLong)

                return@run Plan(
                    segmentControlCopy = segmentControlCopyLeft,
                    image = imageBasic,
                    type = this,
                    offers = basicPlanOffers,
                    backgroundColor = backgroundColorBasic,
                    highlightedTextColor = highlightTextColorBasic,
                    titleColor = titleColorBasic
                )
            }
            // Inserting at index 0 puts Basic first, giving [Basic, Premium]. segmentedSelected
            // below still names Premium by type, so it does not depend on this index.
            plans.add(0, planSegmentBasic)

            //return PremiumProcessD
            premiumProcessData = PremiumProcessD(
                imageView = imageView,
                showSegmentedControl = showSegmentControl,
                segmentedSelected = PlanType.Premium,
                plans = plans
            )
        }
        // Null only when validation failed; otherwise a model with exactly two plans.
        return premiumProcessData
    }

    /**
     * Builds the reduced model: one Premium plan with three offers, no Basic plan, and
     * showSegmentedControl fixed to false. Validation uses the 15 keys of
     * PremiumProcessNbyConstants. All of them also appear in the full list, so any map that passes
     * full validation also passes here. As in the full mapper, the event is sent first, and a
     * malformed aOSColor makes getCardColor throw.
     */
    internal fun premiumProcessNbyDataFromMap(premiumNbyMap: Map<String, Any>): PremiumProcessD? {
        val premiumNbyProcessData: PremiumProcessD?

        sendPremiumProcessNbyDefaultEvent(premiumNbyMap)

        if (premiumNbyMap.isEmpty() ||
            !premiumNbyMap.keys.containsAll(PremiumProcessNbyConstants.allPremiumProcessNbyKeys)
        ) premiumNbyProcessData = null
        else {
            val imageView = premiumNbyMap["aOSImage"]?.toString() ?: ""
            // Fixed to false; aOSSegmentControl is never read in this layout.
            val showSegmentControl = false

            val plans = ArrayList<Plan>()

            // As in the full mapper, run binds this to PlanType.Premium for the Plan's type.
            val premiumPlanSegment = PlanType.Premium.run {
                //planSegment premium
                val segmentControlCopyRight = ""
                val imagePremium = premiumNbyMap["aOSImagePremium"]?.toString() ?: ""
                // Unlike the full layout, the Premium plan's title color follows aOSColor. This is
                // also the first getCardColor call here, so a malformed color code throws at this
                // point.
                val titleColorPremium = getCardColor(
                    premiumNbyMap["aOSColor"]?.toString() ?: "",
                    Colors.apple
                )
                val backgroundColorPremium = Colors.white
                val highlightTextColorPremium = Colors.tundora

                val premiumPlanOffers = ArrayList<PlanOffer>()
                val offerPremiumLeft = OfferType.Left.run {
                    // offer premium left
                    val skuPremiumLeft = premiumNbyMap["aOSSkuPremiumLeft"]?.toString() ?: ""
                    val titlePremiumLeft = premiumNbyMap["aOSTitlePremiumLeft"]?.toString() ?: ""
                    val titleColorPremiumLeft = Colors.white
                    val backgroundColorPremiumLeft = getCardColor(
                        premiumNbyMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )
                    val buttonTextColorPremiumLeft = getCardColor(
                        premiumNbyMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )

                    // aOSBannerPremiumLeft and aOSDiscountPremiumLeft are optional here too and
                    // default to empty text when absent.
                    val freeTrial = run {
                        val text = premiumNbyMap["aOSBannerPremiumLeft"]?.toString() ?: ""
                        val backgroundColor = Colors.white
                        val textColor = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run FreeTrial(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor
                        )
                    }

                    val discount = run {
                        val text = premiumNbyMap["aOSDiscountPremiumLeft"]?.toString() ?: ""
                        val backgroundColor = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )
                        val textColor = Colors.white
                        val discountBackground = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run Discount(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            discountBackground = discountBackground
                        )
                    }

                    // Same case-insensitive "true" rule as in the full mapper; aOSBoxPremiumLeft
                    // is required in both lists.
                    val isHighlighted = premiumNbyMap["aOSBoxPremiumLeft"]?.toString().toBoolean()
                    val isSecondColor = "ppPlayLearn"

                    return@run PlanOffer(
                        sku = skuPremiumLeft,
                        title = titlePremiumLeft,
                        type = this,
                        titleColor = titleColorPremiumLeft,
                        backgroundColor = backgroundColorPremiumLeft,
                        buttonTextColor = buttonTextColorPremiumLeft,
                        discount = discount,
                        freeTrial = freeTrial,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }

                premiumPlanOffers.add(offerPremiumLeft)

                // Matches the full layout's Middle offer field for field, with the same keys and
                // colors.
                val offerPremiumMiddle = OfferType.Middle.run {
                    val skuPremiumMiddle = premiumNbyMap["aOSSkuPremiumMiddle"]?.toString() ?: ""
                    val titlePremiumMiddle = premiumNbyMap["aOSTitlePremiumMiddle"]?.toString() ?: ""
                    val titleColorPremiumMiddle = getCardColor(
                        premiumNbyMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )
                    val backgroundColorPremiumMiddle = Colors.transparent
                    val buttonTextColorPremiumMiddle = Colors.white

                    val freeTrialMiddle = run {
                        val text = premiumNbyMap["aOSBannerPremiumMiddle"]?.toString() ?: ""
                        val backgroundColor = Colors.white
                        val textColor = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run FreeTrial(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor
                        )
                    }

                    val discount = run {
                        val text = premiumNbyMap["aOSDiscountPremiumMiddle"]?.toString() ?: ""
                        val backgroundColor = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )
                        val textColor = Colors.white
                        val discountBackground = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run Discount(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            discountBackground = discountBackground
                        )
                    }
                    val isHighlighted = premiumNbyMap["aOSBoxPremiumMiddle"]?.toString().toBoolean()
                    val isSecondColor = "ppPlayLearn"

                    return@run PlanOffer(
                        sku = skuPremiumMiddle,
                        title = titlePremiumMiddle,
                        type = this,
                        titleColor = titleColorPremiumMiddle,
                        backgroundColor = backgroundColorPremiumMiddle,
                        buttonTextColor = buttonTextColorPremiumMiddle,
                        discount = discount,
                        freeTrial = freeTrialMiddle,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }
                premiumPlanOffers.add(offerPremiumMiddle)

                val premiumPlanOfferRight = OfferType.Right.run {
                    val skuPremiumRight = premiumNbyMap["aOSSkuPremiumRight"]?.toString() ?: ""
                    val titlePremiumRight = premiumNbyMap["aOSTitlePremiumRight"]?.toString() ?: ""
                    val titleColorPremiumRight = Colors.white
                    // Differs from the full layout: the Right offer's background is transparent
                    // rather than the theme color. Only its button text, banner text color and
                    // discount colors follow aOSColor.
                    val backgroundColorPremiumRight = Colors.transparent
                    val buttonTextColorPremiumRight = getCardColor(
                        premiumNbyMap["aOSColor"]?.toString() ?: "",
                        Colors.apple
                    )
                    val freeTrialRight = run {
                        val text = premiumNbyMap["aOSBannerPremiumRight"]?.toString() ?: ""
                        val backgroundColor = Colors.white
                        val textColor = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run FreeTrial(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor
                        )
                    }

                    val discount = run {
                        val text = premiumNbyMap["aOSDiscountPremiumRight"]?.toString() ?: ""
                        val backgroundColor = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )
                        val textColor = Colors.white
                        val discountBackground = getCardColor(
                            premiumNbyMap["aOSColor"]?.toString() ?: "",
                            Colors.apple
                        )

                        return@run Discount(
                            text = text,
                            backgroundColor = backgroundColor,
                            textColor = textColor,
                            discountBackground = discountBackground
                        )
                    }

                    // aOSBoxPremiumRight is required, so this flag always comes from the map.
                    val isHighlighted = premiumNbyMap["aOSBoxPremiumRight"]?.toString().toBoolean()
                    val isSecondColor = "ppPlayLearn"

                    return@run PlanOffer(
                        sku = skuPremiumRight,
                        title = titlePremiumRight,
                        type = this,
                        titleColor = titleColorPremiumRight,
                        backgroundColor = backgroundColorPremiumRight,
                        buttonTextColor = buttonTextColorPremiumRight,
                        discount = discount,
                        freeTrial = freeTrialRight,
                        isHighlighted = isHighlighted,
                        isSecondColor = isSecondColor
                    )
                }
                premiumPlanOffers.add(premiumPlanOfferRight)

                return@run Plan(
                    segmentControlCopy = segmentControlCopyRight,
                    image = imagePremium,
                    type = this,
                    offers = premiumPlanOffers,
                    backgroundColor = backgroundColorPremium,
                    highlightedTextColor = highlightTextColorPremium,
                    titleColor = titleColorPremium
                )
            }
            // plans holds only this entry, so index 0 is the Premium plan and segmentedSelected
            // names the only plan.
            plans.add(premiumPlanSegment)

            premiumNbyProcessData = PremiumProcessD(
                imageView = imageView,
                showSegmentedControl = showSegmentControl,
                segmentedSelected = PlanType.Premium,
                plans = plans
            )
        }

        // Null only when validation failed; otherwise a model with a single Premium plan.
        return premiumNbyProcessData
    }

    /**
     * Accepts a hex color code with or without a leading '#'. An empty string or the literal text
     * "null" returns defaultColor without parsing. Color.parseColor accepts #RRGGBB or #AARRGGBB.
     * Anything else, such as "#12", makes it throw IllegalArgumentException, which is not caught
     * here and so escapes the calling mapper.
     */
    private fun getCardColor(colorCode: String, defaultColor: Int): Int {
        // Examples: "#00FF00" is parsed as is, "00FF00" becomes "#00FF00", and "" or "null"
        // returns defaultColor.
        return if (colorCode.isNotEmpty() && colorCode != "null") {
            if (colorCode.startsWith("#")) {
                Color.parseColor(colorCode)
            } else {
                Color.parseColor("#$colorCode")
            }
        } else {
            defaultColor
        }
    }

    /**
     * Reports a fallback before validation runs. For an empty map it records the fixed name
     * "pp_design_d" as the variable. Otherwise it records a required key that the map lacks.
     * Nothing is sent when every required key is present.
     */
    private fun sendPremiumProcessDefaultEvent(premiumMap: Map<String, Any>) {
        val variables = mutableMapOf<String, Any>()

        if (premiumMap.isEmpty()) {
            variables[EventParam.LEANPLUM_VARIABLE] = "pp_design_d"
        } else {
            // Each missing key overwrites the same LEANPLUM_VARIABLE entry, so only the last
            // missing key in list order is reported. Example: with aOSImage and aOSColor both
            // absent, the event carries aOSColor, because it comes later in the list.
            PremiumProcessConstants.allPremiumProcessKeys.forEach {
                // With a non-null value type, premiumMap[it] is null only when the key is absent.
                // So this loop looks at the same keys whose absence makes containsAll fail.
                if (premiumMap[it].isNull()) {
                    variables[EventParam.LEANPLUM_VARIABLE] = it
                }
            }
        }

        if (variables.isNotEmpty()) {
            // cyvafenType is added only after the emptiness check, so a map with all keys present
            // never produces an event carrying just this field.
            variables[EventParam.CYVAFEN_TYPE] = userExperienceHelper.cyvafenType

            // At most one event per call, sent to Firebase and Mixpanel, carrying at most two
            // entries: LEANPLUM_VARIABLE and CYVAFEN_TYPE.
            eventLogger.logEvent(
                AnalyticEvent.LOAD_DEFAULT_PREMIUM_PROCESS,
                setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
                variables
            )
        }
    }

    /**
     * Follows the same rules as sendPremiumProcessDefaultEvent, with two differences: the
     * empty-map name is "pp_nby_aOS", and missing keys are checked against the 15 reduced keys. It
     * logs the same AnalyticEvent, so for an empty map the variable value is what tells the two
     * layouts apart.
     */
    private fun sendPremiumProcessNbyDefaultEvent(premiumNbyMap: Map<String, Any>) {
        val variables = mutableMapOf<String, Any>()

        if (premiumNbyMap.isEmpty()) {
            variables[EventParam.LEANPLUM_VARIABLE] = "pp_nby_aOS"
        } else {
            // The last missing key in list order wins, as in the full variant.
            PremiumProcessNbyConstants.allPremiumProcessNbyKeys.forEach {
                if (premiumNbyMap[it].isNull()) {
                    variables[EventParam.LEANPLUM_VARIABLE] = it
                }
            }
        }

        if (variables.isNotEmpty()) {
            // Added only once something is being reported, so a fully populated map sends nothing.
            variables[EventParam.CYVAFEN_TYPE] = userExperienceHelper.cyvafenType

            eventLogger.logEvent(
                AnalyticEvent.LOAD_DEFAULT_PREMIUM_PROCESS,
                setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
                variables
            )
        }
    }

    /**
     * The 24 required keys of the full layout. The list drives both the containsAll check and the
     * event report, and its order decides which key is reported when several are missing.
     * aOSBannerPremiumLeft and aOSDiscountPremiumLeft are read by the mapper but not listed here,
     * so they are optional.
     */
    private object PremiumProcessConstants {
        val allPremiumProcessKeys = listOf(
            "aOSImage",
            "aOSSegControlCopyLeft",
            "aOSSegControlCopyRight",
            "aOSSegmentControl",
            "aOSImageBasic",
            "aOSSkuBasicShort",
            "aOSTitleBasicShort",
            "aOSSkuBasicLong",
            "aOSTitleBasicLong",
            "aOSImagePremium",
            "aOSSkuPremiumLeft",
            "aOSTitlePremiumLeft",
            "aOSBoxPremiumLeft",
            "aOSBannerPremiumMiddle",
            "aOSDiscountPremiumMiddle",
            "aOSSkuPremiumMiddle",
            "aOSTitlePremiumMiddle",
            "aOSBoxPremiumMiddle",
            "aOSBannerPremiumRight",
            "aOSDiscountPremiumRight",
            "aOSSkuPremiumRight",
            "aOSTitlePremiumRight",
            "aOSBoxPremiumRight",
            "aOSColor"
        )
    }

    /**
     * The 15 required keys of the reduced layout, a subset of the full list. Adding a key here
     * makes it mandatory for the reduced layout only, both for validation and for the event
     * report.
     */
    private object PremiumProcessNbyConstants {
        val allPremiumProcessNbyKeys = listOf(
            "aOSImage",
            "aOSSkuPremiumLeft",
            "aOSTitlePremiumLeft",
            "aOSBoxPremiumLeft",
            "aOSBannerPremiumMiddle",
            "aOSDiscountPremiumMiddle",
            "aOSSkuPremiumMiddle",
            "aOSTitlePremiumMiddle",
            "aOSBoxPremiumMiddle",
            "aOSBannerPremiumRight",
            "aOSDiscountPremiumRight",
            "aOSSkuPremiumRight",
            "aOSTitlePremiumRight",
            "aOSBoxPremiumRight",
            "aOSColor"
        )
    }
}
