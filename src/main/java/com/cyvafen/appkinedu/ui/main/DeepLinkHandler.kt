/*
 * Turns a deep-link Uri into one or more navigation Event values pushed onto a PublishRelay that
 * screens read through events(). handleDeepLink strips a leading "app" segment, snoozes in-app
 * messages and works out whether the user owns a SKU named in the link. It then branches on the
 * first path segment: segments that StartingNavItem recognizes go to one handler per section,
 * locale prefixes, prices, promo and a few fixed paths are handled inline, and anything else goes
 * to a web view. Many handlers send a tab switch before a detail event. Parsing errors are caught
 * once in handleDeepLink and reported to analytics.
 */
package com.cyvafen.appkinedu.ui.main

import android.net.Uri
import android.webkit.URLUtil

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.deeplink.StartingNavItem
import com.cyvafen.model.deeplink.WeeklyPlanType
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.babytracker.BabyTrackerEntryPoint
import com.cyvafen.navigation.model.catalog.CatalogSections
import com.cyvafen.navigation.model.main.QueryParams
import com.cyvafen.navigation.model.main.Section
import com.cyvafen.navigation.model.menu.MenuSections
import com.cyvafen.navigation.model.progress.ProgressSections
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilities.getSafe
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilitiesandroid.howtovideo.HowToVideoType

import io.reactivex.rxjava3.core.Observable

import java.util.Calendar

import timber.log.Timber

/**
 * Reads the parameter named by the QueryParams entry; like Uri.getQueryParameter it returns null
 * when the parameter is absent.
 */
fun Uri.getQueryParam(queryParam: QueryParams): String? =
    getQueryParameter(queryParam.paramName)

/**
 * userExperienceHelper answers the SKU and premium checks, inappRepository is snoozed once per
 * handled link, and eventLogger records parse failures and widget taps.
 */
class DeepLinkHandler constructor(
    private val progressFeatureFlags: ProgressFeatureFlags,
    private val userExperienceHelper: UserExperienceHelper,
    private val inappRepository: IInappRepository,
    private val eventLogger: IEventLogger
) {

    // Relays have no error or completion signal, so one failed link never ends the stream; a
    // PublishRelay replays nothing, so only subscribers present at accept time get an event.
    private val events = PublishRelay.create<Event>()

    // Exposed as a plain Observable so callers can subscribe but cannot push events.
    fun events(): Observable<Event> = events

    // Removes the "/app" part of the link's path (not of a host such as app.example), unless the link is a redirect
    private fun validateUriPath(uri: Uri): Uri {
        // For "/app/catalog?section=x" the segments are ["app", "catalog"], so the path becomes
        // "/catalog" and the query is kept; the !! holds because a first segment exists.
        return if (uri.pathSegments.firstOrNull() == "app" && !uri.toString().contains(StartingNavItem.REDIRECT.path))
            uri.buildUpon().path(uri.path!!.removePrefix("/app")).build()
        else uri
    }

    // title goes into the promo, purchase and premium-process events, and source is only a
    // fallback for the unprefixed prices branch and quick pay. With checkSku true, price and
    // premium-process links need the user to own the SKU named in the link, and promo links need
    // isLearnPremiumUser to be false.
    fun handleDeepLink(uriPath: Uri, title: String, source: String = "", checkSku: Boolean) {
        try {
            val uri = validateUriPath(uriPath)

            val pathSegments = uri.pathSegments ?: return

            // An empty path returns before in-apps are snoozed, so a link with only a host changes
            // nothing.
            if (pathSegments.isEmpty()) return

            // Runs for every link with a path, before dispatch, so it still happens when a gate
            // below returns early or parsing throws.
            inappRepository.snoozeInapps()

            val skuFromUri = getSkuFromUri(uri)

            // A link with no sku parameter gets false here, so with checkSku true a link such as
            // "/es/prices/annual" without that parameter emits nothing.
            val userHasSku = if (skuFromUri != null) userExperienceHelper.isSkuAvailableForUser(skuFromUri) else false

            // Segments that StartingNavItem recognizes go to their section handler; the when below
            // repeats the same lookup.
            if (isDeepLinkForMainSection(uri)) {
                when (StartingNavItem.fromPath(uri.pathSegments.firstOrNull())) {
                    StartingNavItem.MY_PLAN -> handleDeepLinkForMyPlan(uri)
                    StartingNavItem.CATALOG -> handleDeepLinkForCatalog(uri)
                    StartingNavItem.PROGRESS -> handleDeepLinkForProgress(uri)
                    StartingNavItem.MY_FAMILY -> handleDeepLinkForFamily(uri)
                    StartingNavItem.CLASSROOMS -> handleDeepLinkForClassrooms(uri)
                    StartingNavItem.FEED -> handleDeepLinkForFeed(uri)
                    StartingNavItem.MENU -> handleDeepLinkForMenu(uri)
                    StartingNavItem.REDIRECT -> handleDeepLinkForRedirect(uri)
                    StartingNavItem.TAP -> handleDeeplinkFormTap()
                    StartingNavItem.WAP -> handleDeeplinkFormWap(uri)
                    StartingNavItem.APP_NAV_ITEM -> handleNavigationAppItemOnly(uri)
                    StartingNavItem.SETTINGS -> handleDeepLinkForSettings(uri)
                    StartingNavItem.BABY_TRACKER -> handleDeepLinkForBabyTracker(uri)
                    StartingNavItem.QUICK_PAY -> handleDeepLinkForQuickPay(uri, source)
                    StartingNavItem.CHAT -> handleDeeplinkChat(uri)
                    StartingNavItem.BABY_MEASURE -> handleDeeplinkBabyMeasure()
                    StartingNavItem.AFFILIATE -> handleDeeplinkAffiliate()
                    StartingNavItem.LOGIN -> handleDeepLinkForLogin()
                    StartingNavItem.CALENDAR -> handleOpenCyvaFenCalendar(uri)
                    StartingNavItem.ON_DEMAND -> handleDeepLinkForOnDemand(uri)
                    StartingNavItem.STREAKS -> handleDeepLinkForStreaks()
                    // isDeepLinkForMainSection has just returned a non-null result for this same
                    // segment, so this branch is reached only if fromPath answers differently; the
                    // exception would land in the catch below.
                    null -> throw IllegalStateException()
                }.getSafe()
            } else {
                // The first segment is not a main section: locale prefixes, prices, promo and a
                // few fixed paths are handled here, and every other segment falls through to the
                // web view.
                when (uri.pathSegments.firstOrNull()) {
                    "en", "es", "pt" -> {
                        // For "/en/prices/annual" the second segment is "prices", so the purchase
                        // or promo flow runs; "/en/blog" opens as a web page instead.
                        if (uri.pathSegments.size > 1 && uri.pathSegments[1] == "prices") {
                            // Returning here skips the catch, so a gated link emits nothing and
                            // logs nothing.
                            if (checkSku && !userHasSku) return

                            // true only when the open-promo parameter reads "true"; the whole link
                            // then goes to the promo price page, otherwise a SKU is resolved for
                            // the native purchase flow.
                            when (shouldOpenPromoScreen(uri)) {
                                true -> {
                                    val url = uri.toString()
                                    // A promo page with no source parameter is tagged DEEPLINK,
                                    // whereas the purchase flow below falls back to NATIVE.
                                    val sourceDeepLink = uri.getQueryParameter(QueryParams.SOURCE.paramName)
                                        ?: Source.DEEPLINK.value

                                    events.accept(Event.OpenPromoPrices(url, title, sourceDeepLink))
                                }
                                false -> {
                                    val openPrice = uri.getQueryParameter(QueryParams.SOURCE.paramName)
                                        ?: Source.NATIVE.value

                                    // Here the SKU comes from the third segment, such as "annual"
                                    // in "/es/prices/annual", and AvailableSkus maps it to the SKU
                                    // string; "/es/prices" with no sku parameter throws into the
                                    // catch.
                                    val sku = AvailableSkus.fromPathOrSku(getSkuPathFromUriOrThrow(uri)).sku

                                    val testType = uri.getQueryParameter(QueryParams.TYPE.paramName)

                                    events.accept(Event.OpenPurchaseFlow(sku, openPrice, testType, title))
                                }
                            }
                        } else {
                            val url = uri.toString()
                            // Locale links other than prices open as web pages; openWebView drops
                            // text that URLUtil does not accept as a URL.
                            openWebView(url)
                        }
                    }

                    "prices" -> {
                        if (checkSku && !userHasSku) return

                        when (shouldOpenPromoScreen(uri)) {
                            true -> {
                                val url = uri.toString()

                                // Unlike the locale branch, a title query parameter overrides the
                                // caller's title for the promo page.
                                val pageTitle = uri.getQueryParameter(QueryParams.TITLE.paramName) ?: title

                                val sourceDeepLink = uri.getQueryParameter(QueryParams.SOURCE.paramName)
                                    ?: Source.DEEPLINK.value

                                events.accept(Event.OpenPromoPrices(url, pageTitle, sourceDeepLink))
                            }

                            false -> {
                                val sourceParam = uri.getQueryParameter(QueryParams.SOURCE.paramName)
                                // A non-empty source parameter wins, then the caller's source:
                                // "?source=mail" with caller "push" gives "mail", no parameter
                                // with caller "push" gives "push", and neither gives null, which
                                // becomes NATIVE two lines down.
                                val sourceDeepLinkPrice = if (source.isEmpty() || !sourceParam.isNullOrEmpty()) {
                                    sourceParam
                                } else {
                                    source
                                }

                                // With "prices" as the first segment, getSkuPathFromUriOrThrow
                                // skips its path rule and needs the sku query parameter, otherwise
                                // it throws into the catch below.
                                val sku = AvailableSkus.fromPathOrSku(getSkuPathFromUriOrThrow(uri)).sku

                                val openPricePage = sourceDeepLinkPrice ?: Source.NATIVE.value

                                val testType = uri.getQueryParameter(QueryParams.TYPE.paramName)
                                events.accept(Event.OpenPurchaseFlow(sku, openPricePage, testType, title))
                            }
                        }
                    }
                    "materials" -> {
                        // The events go out in order, so subscribers get the My Plan tab switch
                        // before the materials request; past-plans below does the same.
                        events.accept(Event.NavToMyPlan)
                        events.accept(Event.OpenMaterials)
                    }
                    "past-plans" -> {
                        events.accept(Event.NavToMyPlan)
                        events.accept(Event.OpenPastPlans)
                    }
                    "premium_process", "premiumprocess" -> {
                        if (checkSku && !userHasSku) return

                        // A source parameter is mapped through Source.fromValue; without one the
                        // event is tagged DEEPLINK.
                        val openPremiumProcessSource = uri.getQueryParameter(QueryParams.SOURCE.paramName)
                        val sourceDeepLink = openPremiumProcessSource
                            ?.let {
                                Source.fromValue(openPremiumProcessSource)
                            }
                            ?: Source.DEEPLINK

                        events.accept(
                            Event.OpenDynamicPremiumProcess(
                                source = sourceDeepLink,
                                title = title
                            )
                        )
                    }
                    "promo" -> {
                        // Promo links use a different gate from prices: with checkSku, users for
                        // whom isLearnPremiumUser is true get nothing, and no SKU is checked.
                        if (checkSku && userExperienceHelper.isLearnPremiumUser) return

                        val sourcePoint = uri.getQueryParameter(QueryParams.SOURCE.paramName)
                        val paywallSource = sourcePoint?.let {
                            Source.fromValue(sourcePoint)
                        } ?: Source.DEEPLINK

                        // A bare "/promo" has no second segment, so this index throws and the
                        // catch logs it; any second segment other than the two below emits
                        // nothing.
                        when (uri.pathSegments[1]) {
                            "premium_process_dynamic" ->
                                events.accept(
                                    Event.OpenDynamicPremiumProcess(
                                        source = paywallSource,
                                        title = title
                                    )
                                )
                            "paywall_dynamic" ->
                                events.accept(Event.OpenCyvafenExperienceDynamicPaywall(paywallSource))
                        }
                    }
                    "nps" -> events.accept(Event.OpenNPS)
                    else -> {
                        // Any other first segment, such as "/blog/post", is offered to the web
                        // view as the full link text.
                        val url = uri.toString()
                        openWebView(url)
                    }
                }
            }
        } catch (e: Exception) {
            // Every parse failure ends up here: NumberFormatException from toInt,
            // NullPointerException from !!, UnsupportedOperationException for unhandled sections,
            // and the missing-sku IllegalArgumentException. Events sent before the throw are not
            // withdrawn, so a subscriber can get a tab switch without its detail screen. The
            // exception text goes to both analytics providers as DEEPLINK_DEBUG.
            Timber.tag("DeepLinkHandler").e(e)
            eventLogger.logEvent(
                event = AnalyticEvent.DEEPLINK_DEBUG,
                providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                params = mapOf(
                    EventParam.DEBUG_EXCEPTION to e.toString()
                )
            )
        }
    }

    // Login links only write a debug log and emit no event.
    private fun handleDeepLinkForLogin() {
        Timber.d("DeepLinkHandler:Login")
    }

    // Emits OpenWebFrom only when URLUtil.isValidUrl accepts the text; anything else is dropped
    // without a log.
    private fun openWebView(url: String) {
        if (URLUtil.isValidUrl(url)) {
            events.accept(Event.OpenWebFrom(url))
        }
    }

    // True when StartingNavItem.fromPath returns a value for the first segment.
    private fun isDeepLinkForMainSection(uri: Uri): Boolean {
        val firstSegment = uri.pathSegments.firstOrNull()
        return StartingNavItem.fromPath(firstSegment) != null
    }

    // Always switches to My Plan. With a section, only FIRST_ACTIVITY is handled, and any other
    // resolved section throws after the tab switch was already sent.
    private fun handleDeepLinkForMyPlan(uri: Uri) {
        val section = uri.getQueryParam(QueryParams.SECTION)
        events.accept(Event.NavToMyPlan)

        section?.let {
            when (Section.fromSectionName(it)) {
                Section.FIRST_ACTIVITY -> {
                    events.accept(Event.OpenFirstActivity)
                }

                else -> throw UnsupportedOperationException()
            }
        }
    }

    // A view parameter takes precedence over section: with a view only that view's event is sent,
    // with no NavToCatalog before it.
    private fun handleDeepLinkForCatalog(uri: Uri) {

        val view = uri.getQueryParam(QueryParams.VIEW)
        val source = uri.getQueryParam(QueryParams.SOURCE)

        // The source text goes through Source.fromValue and back to its value; with no source
        // parameter it is DEEPLINK's value.
        val sourceDeepLink = Source.fromValue(source ?: Source.DEEPLINK.value)

        if (view != null) {
            when (CatalogSections.fromRoute(view)) {
                CatalogSections.OnDemandClassesDetail -> {
                    events.accept(
                        Event.OnDemandClassesDetail(
                            source = sourceDeepLink.value,
                            activityId = uri.getQueryParam(QueryParams.ACTIVITY_ID)?.toInt() ?: 0,
                            subCategoryId = uri.getQueryParam(QueryParams.SUBCATEGORY_ID)?.toInt() ?: 0
                        )
                    )
                }

                CatalogSections.BrowseByCategories -> {
                    events.accept(Event.OpenBrowseByCategories(sourceDeepLink.value))
                }

                CatalogSections.InterestCategories -> {
                    events.accept(
                        Event.InterestCategories(
                            source = sourceDeepLink.value,
                            categoryId = uri.getQueryParam(QueryParams.CATEGORY_ID)?.toInt() ?: 0,
                            subcategoryID = uri.getQueryParam(QueryParams.SUB_CATEGORY_ID)?.toInt() ?: 0
                        )
                    )
                }
            }
        } else {
            // Without a view, NavToCatalog is always sent first, even if parsing fails afterwards.
            val section = uri.getQueryParam(QueryParams.SECTION)
            events.accept(Event.NavToCatalog)

            section?.let {
                val searchBy = uri.getQueryParam(QueryParams.SEARCH_BY)

                // These optional numbers stay null when absent; a non-numeric value throws after
                // NavToCatalog was already sent.
                val areaId = uri.getQueryParam(QueryParams.AREA_ID)?.toInt()
                val age = uri.getQueryParam(QueryParams.AGE)?.toInt()

                val tab = uri.getQueryParam(QueryParams.TAB)

                val id = uri.getQueryParam(QueryParams.ID)?.toInt()
                val subId = uri.getQueryParam(QueryParams.SUB_ID)?.toInt()
                val directId = uri.getQueryParam(QueryParams.DIRECT_ID)?.toInt()
                // true only for the text "true" in any letter case; absent means false.
                val prenatalContent = uri.getQueryParam(QueryParams.PRENATAL_CONTENT)?.toBoolean() ?: false

                when (Section.fromSectionName(section)) {
                    Section.TAB_ACTIVITIES_SECTION, Section.FAVORITES_SECTION -> {
                        // sectionId 1 covers both activities and favorites; classes use 2 and
                        // master classes 3, and those two always send areaId null.
                        val catalogSectionId = 1

                        events.accept(
                            Event.OpenCatalogTabSection(
                                sectionId = catalogSectionId,
                                searchBy = searchBy,
                                areaId = areaId,
                                age = age,
                                id = id,
                                subId = subId,
                                directId = directId,
                                tab = tab,
                                section = section,
                                source = sourceDeepLink.value,
                                prenatalContent = prenatalContent
                            )
                        )
                    }
                    Section.TAB_CLASSES_SECTION -> {
                        val catalogSectionId = 2

                        events.accept(
                            Event.OpenCatalogTabSection(
                                sectionId = catalogSectionId,
                                searchBy = searchBy,
                                areaId = null,
                                age = age,
                                id = id,
                                subId = subId,
                                directId = directId,
                                tab = tab,
                                section = section,
                                source = sourceDeepLink.value,
                                prenatalContent = prenatalContent
                            )
                        )
                    }
                    // "masterclass" resolves to OPEN_MASTER_CLASS_LESSON, the on-demand view of the same name
                    Section.TAB_MASTER_CLASSES_SECTION, Section.OPEN_MASTER_CLASS_LESSON -> {
                        // Master-class tabs also force prenatalContent to false, whatever the link
                        // says.
                        val catalogSectionId = 3

                        events.accept(
                            Event.OpenCatalogTabSection(
                                sectionId = catalogSectionId,
                                searchBy = searchBy,
                                areaId = null,
                                age = age,
                                id = id,
                                subId = subId,
                                directId = directId,
                                tab = tab,
                                section = section,
                                source = sourceDeepLink.value,
                                prenatalContent = false
                            )
                        )
                    }
                    Section.ARTICLE -> {
                        // The article id is required: a missing one fails at !!, a non-numeric one
                        // at toInt, both after NavToCatalog.
                        val articleId = uri.getQueryParam(QueryParams.ARTICLE_ID)!!.toInt()
                        events.accept(Event.OpenArticle(articleId, sourceDeepLink.value))
                    }
                    Section.ACTIVITY -> {
                        // The activity id follows the same rule.
                        val activityId = uri.getQueryParam(QueryParams.ACTIVITY_ID)!!.toInt()
                        events.accept(Event.OpenActivity(activityId, sourceDeepLink.value))
                    }

                    else -> throw UnsupportedOperationException()
                }
            } ?: run {
                // Reached only when there is no section, because the let block above yields Unit
                // or throws; "/catalog" alone therefore sends NavToCatalog and then
                // OpenCategoryDetail(1).
                val categoryId = uri.getQueryParam(QueryParams.SEARCH_BY_CATEGORY)?.toInt()
                events.accept(Event.OpenCategoryDetail(categoryId ?: 1))
            }
        }
    }
    // Precedence: section first, then a view together with a skill id, then the default progress
    // tab.
    private fun handleDeepLinkForProgress(uri: Uri) {
        // source stays null when absent, unlike most handlers here, which fall back to DEEPLINK.
        val source = uri.getQueryParam(QueryParams.SOURCE)?.let { Source.fromValue(it) }

        val section = uri.getQueryParam(QueryParams.SECTION)
        val areaId = uri.getQueryParam(QueryParams.AREA_ID)?.toInt()
        val sort = uri.getQueryParam(QueryParams.SORT)

        val viewId = uri.getQueryParam(QueryParams.VIEW)
        val skillId = uri.getQueryParam(QueryParams.SKILL_ID)?.toInt()

        if (section != null) {
            when (Section.fromSectionName(section)) {
                // Only PROGRESS_IA sets openInitialAssessment; every other section opens the plain
                // tab with the same filters.
                Section.PROGRESS_IA -> events.accept(Event.OpenProgressTab(areaId, sort, source, true))
                Section.PROGRESS_HOME -> events.accept(Event.OpenProgressTab(areaId, sort, source, false))
                else -> events.accept(Event.OpenProgressTab(areaId, sort, source, false))
            }
        } else if (viewId != null && skillId != null) {
            // Both view and skill id must be present: a view with no skill id falls through to the
            // default tab at the end, and routes other than the two skill views send nothing.
            when (ProgressSections.fromRoute(viewId)) {
                ProgressSections.SKILL_GRAPH -> {
                    events.accept(Event.ViewSkillGraph(skillId))
                }
                ProgressSections.SKILL_MILESTONES -> {
                    events.accept(Event.ViewSkillMilestones(skillId))
                }
                else -> {
                    // Do nothing
                }
            }
        } else {
            events.accept(Event.OpenProgressTab(null, null, source, false))
        }
    }

    // Without a section, the view picks the single event: Favorites and Reminders send no
    // NavToMyFamily before their screen, and an absent or other view sends NavToMyFamily alone.
    private fun handleDeepLinkForFamily(uri: Uri) {
        val section = uri.getQueryParam(QueryParams.SECTION)
        val view = uri.getQueryParam(QueryParams.VIEW)
        if (section == null) {
            val eventType = view?.let { view ->
                when (MenuSections.fromRoute(view)) {
                    MenuSections.Favorites -> Event.OpenSaveContent
                    MenuSections.Reminders -> Event.OpenReminders
                    else -> Event.NavToMyFamily
                }
            } ?: Event.NavToMyFamily
            events.accept(eventType)
        } else {
            // With a section, any section not listed throws into handleDeepLink's catch.
            when (Section.fromSectionName(section)) {
                Section.MEMBER_STATS -> events.accept(Event.OpenMemberStats)
                Section.MY_FAMILIES -> events.accept(Event.OpenMyFamilies)
                Section.PROFILE -> {
                    val videoHowToRaw = uri.getQueryParam(QueryParams.VIDEO)

                    // The let block returns Unit, so the elvis runs only when the video parameter
                    // is missing; with one, the how-to video opens instead of the family profile.
                    videoHowToRaw?.let {
                        val videoType = HowToVideoType.typeFromName(it)
                        events.accept(Event.OpenHowToVideo(videoType))
                    } ?: events.accept(Event.OpenFamilyProfile)
                }

                Section.CONFIGURATIONS -> {
                    val videoHowToRaw = uri.getQueryParam(QueryParams.VIDEO)

                    // Same pattern, falling back to OpenProfile.
                    videoHowToRaw?.let {
                        val videoType = HowToVideoType.typeFromName(it)
                        events.accept(Event.OpenHowToVideo(videoType))
                    } ?: events.accept(Event.OpenProfile)
                }

                Section.REMINDERS -> {
                    events.accept(Event.NavToMyFamily)
                    events.accept(Event.OpenReminders)
                }
                Section.REDEEM_CODE -> {
                    // Passes null when the link carries no promo code.
                    val promoCode = uri.getQueryParam(QueryParams.PROMO_CODE)?.toString()
                    events.accept(Event.NavToMyFamily)
                    events.accept(Event.OpenRedeemCode(promoCode))
                }
                else -> throw UnsupportedOperationException()
            }
        }
    }

    // Always sends NavToCalendar first. A date wins over an event id: a DATE of X sends
    // OpenCalendarDate(X, source), an EVENT_ID of Y sends OpenCalendarEvent(Y), and a link with
    // neither and no saved-events section sends OpenCyvaFenCalendar.
    private fun handleOpenCyvaFenCalendar(uri: Uri) {
        events.accept(Event.NavToCalendar)

        val view = uri.getQueryParam(QueryParams.SECTION)
        val date = uri.getQueryParam(QueryParams.DATE)
        val eventId = uri.getQueryParam(QueryParams.EVENT_ID)
        val source = uri.getQueryParam(QueryParams.SOURCE)

        // When the section alone matches SAVED_EVENTS, the inner when sends nothing, and the
        // saved-events event below is the only one after NavToCalendar.
        if (!date.isNullOrEmpty() || !eventId.isNullOrEmpty() || view.toString() == Section.SAVED_EVENTS.sectionName) {
            when {
                !date.isNullOrEmpty() -> events.accept(Event.OpenCalendarDate(date, source))
                !eventId.isNullOrEmpty() -> events.accept(Event.OpenCalendarEvent(eventId))
            }
        } else {
            events.accept(Event.OpenCyvaFenCalendar)
        }

        // Checked separately from the branch above, so a link with both a date and the
        // saved-events section sends the date event and then OpenCalendarMyEventSection(true).
        if (view != null) {
            when (Section.fromSectionName(view)) {
                Section.SAVED_EVENTS -> events.accept(Event.OpenCalendarMyEventSection(true))
                else -> {}
            }
        }
    }

    // NavToClassrooms is sent only when the change-nav value reads "true". With no section,
    // today's date opens only when that tab switch was not sent.
    private fun handleDeepLinkForClassrooms(uri: Uri) {
        val view = uri.getQueryParam(QueryParams.SECTION)
        val source = uri.getQueryParam(QueryParams.SOURCE) ?: Source.DEEPLINK.value
        val changeNav = uri.getQueryParam(QueryParams.CHANGE_NAV)

        if (changeNav != null && changeNav.toBoolean()) {
            events.accept(Event.NavToClassrooms)
        }

        if (view != null) {
            when (Section.fromSectionName(view)) {
                Section.CALENDAR_HOME -> {
                    // Here a date wins over an event id, and with neither, today's date is
                    // formatted for the backend; only that fallback carries the source.
                    val date = uri.getQueryParam(QueryParams.DATE) ?: ""
                    val eventId = uri.getQueryParam(QueryParams.EVENT_ID) ?: ""

                    when {
                        date.isNotEmpty() ->
                            events.accept(Event.OpenCalendarDate(date))
                        eventId.isNotEmpty() ->
                            events.accept(Event.OpenCalendarEvent(eventId))
                        else ->
                            events.accept(
                                Event.OpenCalendarDate(
                                    formatDateForCyvafenBackend(Calendar.getInstance()),
                                    source
                                )
                            )
                    }
                }
                Section.CHAT_HOME -> {
                    events.accept(Event.OpenClassroomsChatTab)
                    // Any value of the ask-an-expert parameter, even "false", opens Ask an Expert
                    // after the chat tab; only a missing parameter skips it.
                    val openAskAnExpert = uri.getQueryParam(QueryParams.ASK_AN_EXPERT)
                    openAskAnExpert?.let {
                        events.accept(Event.OpenClassroomsAskAnExpert)
                    }
                }
                Section.INVITE_BY_CODE -> {
                    events.accept(Event.OpenInviteByCode)
                }
                Section.ONLINE_PROGRAM -> {
                    val programId = uri.getQueryParam(QueryParams.PROGRAM_ID)?.toInt()
                    // Program links default to NAVIGATION_BAR, not DEEPLINK, and ignore the source
                    // computed at the top; a non-numeric program id throws.
                    val programSource = uri.getQueryParam(QueryParams.SOURCE)?.let { Source.fromValue(it) }
                        ?: Source.NAVIGATION_BAR
                    events.accept(Event.OpenProgram(programId, programSource))
                }
                else -> Timber.tag("Error DeepLink:").i(uri.toString())
            }
        } else if (changeNav?.toBoolean() != true) { // the classrooms home opened above holds the calendar
            events.accept(Event.OpenCalendarDate(formatDateForCyvafenBackend(Calendar.getInstance()), source))
        }
    }

    // Feed links switch to My Plan first; no section opens the classrooms feed, and an unhandled
    // section only logs.
    private fun handleDeepLinkForFeed(uri: Uri) {
        val view = uri.getQueryParam(QueryParams.SECTION)
        val source = uri.getQueryParam(QueryParams.SOURCE)

        events.accept(Event.NavToMyPlan)

        if (view != null) {
            when (Section.fromSectionName(view)) {
                Section.ACTIVITY -> {
                    // The activity id must be present and numeric, otherwise the throw comes after
                    // NavToMyPlan; source may be null here.
                    val activityId = uri.getQueryParam(QueryParams.ACTIVITY_ID)!!.toInt()
                    events.accept(Event.OpenActivity(activityId, source))
                }
                Section.WEEKLY_PLAN -> {
                    // The plan id parameter must be present and numeric, otherwise the throw comes
                    // after the tab switch.
                    val skillProgrammeId = uri.getQueryParam(QueryParams.PLAN_ID)!!.toInt()
                    val groupId = uri.getQueryParam(QueryParams.PLAN_ID)!!.toInt()
                    events.accept(Event.OpenWeeklyPlan(skillProgrammeId = skillProgrammeId, groupId = groupId))
                }
                else -> Timber.tag("Error DeepLink:").i(uri.toString())
            }
        } else {
            events.accept(Event.OpenClassroomsFeed)
        }
    }

    // Menu links land on the My Family tab; a family-invite section adds the invite screen only
    // for premium users, and other users get just the tab switch.
    private fun handleDeepLinkForMenu(uri: Uri) {
        val view = uri.getQueryParam(QueryParams.SECTION)
        events.accept(Event.NavToMyFamily)

        if (view != null) {
            when (Section.fromSectionName(view)) {
                Section.FAMILY_INVITE -> {
                    if (userExperienceHelper.isPremiumUser) events.accept(Event.OpenFamilyInvite)
                }
                Section.FAQ -> {
                    events.accept(Event.OpenFAQ)
                }
                else -> Timber.tag("Error DeepLink:").i(uri.toString())
            }
        }
    }

    // validateUriPath leaves these links unchanged. The url parameter opens in a web view if
    // URLUtil accepts it; a missing or invalid url sends nothing.
    private fun handleDeepLinkForRedirect(uri: Uri) {
        uri.getQueryParam(QueryParams.URL)?.let { url ->
            openWebView(url)
        }
    }

    // The link's source parameter wins, then the caller's non-empty source, then INTAP; no
    // parameter and an empty caller source gives INTAP's value. Nothing is sent without a promo
    // parameter.
    private fun handleDeepLinkForQuickPay(deeplink: Uri, navSource: String) {
        val source = deeplink.getQueryParam(QueryParams.SOURCE)
            ?: if (navSource.isEmpty()) Source.INTAP.value else navSource

        deeplink.getQueryParam(QueryParams.PROMO)?.let { promoPath ->
            events.accept(Event.OpenQuickPay(promoPath, source))
        }
    }

    // Both redeem and promo-code sections open the redeem screen with no code; this handler reads
    // no code from the link, unlike the family handler.
    private fun handleDeepLinkForSettings(uri: Uri) {
        val view = uri.getQueryParam(QueryParams.SECTION)
        events.accept(Event.NavToMyFamily)

        if (view != null) {
            when (Section.fromSectionName(view)) {
                Section.REDEEM_CODE, Section.PROMO_CODE -> {
                    events.accept(Event.NavToMyFamily)
                    events.accept(Event.OpenRedeemCode(null))
                }
                else -> Timber.tag("Error DeepLink:").i(uri.toString())
            }
        }
    }

    private fun handleDeepLinkForBabyTracker(uri: Uri) {
        // An IllegalArgumentException from fromSectionName is logged and turned into null, so the
        // tracker home opens instead of the link failing in handleDeepLink's catch; a missing view
        // is passed as an empty name.
        val view = uri.getQueryParam(QueryParams.VIEW).let{
            try {
                Section.fromSectionName(it ?: "")
            } catch (e: IllegalArgumentException) {
                Timber.tag("BabyTrackerSectionError").e(e)
                null
            }
        }

        val source = uri.getQueryParam(QueryParams.SOURCE) ?: Source.DEEPLINK.value
        // Widget taps are logged to analytics before any navigation event; the source text has to
        // equal "widget" exactly.
        if (source == "widget") {
            eventLogger.logEvent(
                event = AnalyticEvent.WIDGET_TAPPED,
                providers = setOf(AnalyticProvider.MIXPANEL),
                params = mapOf(EventParam.WIDGET_TYPE to "babyTrackerSummary")
            )
        }
        // Kotlin's String?.toBoolean returns false for null, so a missing new-entry parameter
        // means false.
        val isNewEntry = uri.getQueryParam(QueryParams.NEW_ENTRY).toBoolean()

        if (view != null) {
            when (view) {
                Section.BT_SLEEP -> {
                    events.accept(Event.OpenBabyTracker(source, BabyTrackerEntryPoint.SleepHome, isNewEntry, null))
                }
                Section.BT_FEED -> {
                    // The tab id defaults to 1 when missing or non-numeric, so "abc" gives 1; the
                    // growth branch below uses the same rule.
                    val tabId = try {
                        uri.getQueryParam(QueryParams.FED_TAB_ID)?.toInt() ?: 1
                    } catch (e: Exception) {
                        1
                    }

                    events.accept(Event.OpenBabyTracker(source, BabyTrackerEntryPoint.FeedHome, isNewEntry, tabId))
                }
                Section.BT_GROWTH -> {
                    val tabId = try {
                        uri.getQueryParam(QueryParams.GROWTH_TAB_ID)?.toInt() ?: 1
                    } catch (e: Exception) {
                        1
                    }
                    events.accept(Event.OpenBabyTracker(source, BabyTrackerEntryPoint.GrowthHome, isNewEntry, tabId))
                }
                Section.BT_PUMP -> {
                    events.accept(Event.OpenBabyTracker(source, BabyTrackerEntryPoint.PumpHome, isNewEntry, null))
                }
                Section.BT_DIAPER -> {
                    events.accept(Event.OpenBabyTracker(source, BabyTrackerEntryPoint.DiaperHome, isNewEntry, null))
                }
                Section.SOLID -> {
                    events.accept(Event.OpenBabyTracker(source, BabyTrackerEntryPoint.SolidsHome, isNewEntry, null))
                }
                else -> Timber.tag("Error DeepLink:").i(uri.toString())
            }
        } else {
            // With no usable view the tracker opens with no entry point, and isNewEntry is not
            // passed on.
            events.accept(Event.OpenBabyTracker(source, null, false, null))
        }
    }

    private fun handleDeeplinkFormTap() {
        events.accept(Event.NavToMyPlan)
    }

    // The section defaults to Play's name, and any result other than Play becomes Learn, so the
    // event only ever carries Play's or Learn's id.
    private fun handleDeeplinkFormWap(uri: Uri) {
        events.accept(Event.NavToMyPlan)
        val section = uri.getQueryParam(QueryParams.SECTION) ?: WeeklyPlanType.Play.name
        val weeklyPlanType = WeeklyPlanType.fromName(section)
        val validWeeklyPlan = when {
            weeklyPlanType != WeeklyPlanType.Play -> WeeklyPlanType.Learn
            else -> WeeklyPlanType.Play
        }
        events.accept(Event.OpenWeeklyPlayLearnPlan(validWeeklyPlan.id))
    }

    // The contains check scans the whole link text, path included; if the name appears only in the
    // path, getQueryParameter still returns null.
    private fun getSkuFromUri(uri: Uri): String? {
        return if (uri.toString().contains(QueryParams.SKU_PATH.paramName)) {
            uri.getQueryParameter(QueryParams.SKU_PATH.paramName)
        } else null
    }

    // Only "true", in any letter case, opens the promo screen; an absent parameter or any other
    // text means the native flow.
    private fun shouldOpenPromoScreen(uri: Uri): Boolean {
        val promoParam = uri.getQueryParameter(QueryParams.OPEN_PROMO_SCREEN.paramName)
        return promoParam?.toBoolean() ?: false
    }

    // Locale price paths win: "/pt/prices/annual" gives "annual" even when a sku parameter is also
    // present. Otherwise the SKU_PATH query parameter is required, and if it is absent an
    // IllegalArgumentException goes up to handleDeepLink's catch.
    private fun getSkuPathFromUriOrThrow(uri: Uri): String = if (uri.pathSegments.size > 2 && uri.pathSegments[0] in listOf("es", "en", "pt") && uri.pathSegments[1] == "prices") {
        uri.pathSegments[2]
    } else {
        uri.getQueryParameter(QueryParams.SKU_PATH.paramName)
            ?: throw java.lang.IllegalArgumentException("url was missing the sku param")
    }

    // chat deeplink events
    private fun handleDeeplinkChat(uri: Uri) {
        // openSavedMessages is true only when the section resolves to SAVED_MESSAGES; the source
        // may be null.
        val section = uri.getQueryParam(QueryParams.SECTION)
        val openSavedMessages = section != null &&
            Section.fromSectionName(section) == Section.SAVED_MESSAGES
        val deepLinkSource = uri.getQueryParam(QueryParams.SOURCE)
        events.accept(
            Event.OpenChat(
                openSavedMessaged = openSavedMessages,
                deeplinkSource = deepLinkSource
            )
        )
    }

    private fun handleDeeplinkBabyMeasure() {
        events.accept(Event.OpenBabyMeasure)
    }

    private fun handleDeeplinkAffiliate() {
        events.accept(Event.OpenAffiliates)
    }

    // Only switches bottom navigation: FEED and MY_PLAN both go to My Plan, MENU goes to My
    // Family, and a missing or unmatched section sends nothing.
    private fun handleNavigationAppItemOnly(uri: Uri) {
        val section = uri.getQueryParam(QueryParams.SECTION)

        section?.let {
            when {
                it == StartingNavItem.MY_PLAN.path || it == StartingNavItem.FEED.path -> {
                    events.accept(Event.NavToMyPlan)
                }

                it == StartingNavItem.CATALOG.path -> {
                    events.accept(Event.NavToCatalog)
                }

                it == StartingNavItem.PROGRESS.path -> {
                    events.accept(Event.NavToProgress)
                }

                it == StartingNavItem.MY_FAMILY.path -> {
                    events.accept(Event.NavToMyFamily)
                }

                it == StartingNavItem.BABY_TRACKER.path -> {
                    events.accept(Event.NavToBabyTracker)
                }

                it == StartingNavItem.CALENDAR.path -> {
                    events.accept(Event.NavToCalendar)
                }

                it == StartingNavItem.MENU.path -> {
                    events.accept(Event.NavToMyFamily)
                }
            }
        }
    }

    private fun handleDeepLinkForStreaks() {
        events.accept(Event.NavToStreaks)
    }

    // Unlike the catalog handler, ids parse with toIntOrNull, so a missing or non-numeric id
    // becomes 0 instead of throwing; "abc" gives 0.
    private fun handleDeepLinkForOnDemand(uri: Uri) {
        val view = uri.getQueryParam(QueryParams.VIEW)
        val id = uri.getQueryParam(QueryParams.ID)?.toIntOrNull() ?: 0
        val subcategory = uri.getQueryParam(QueryParams.SUBCATEGORY)?.toIntOrNull() ?: 0
        val source = uri.getQueryParam(QueryParams.SOURCE) ?: Source.DEEPLINK.value

        // An unknown view is logged and treated as null, which lands in the else branch below.
        val section = try {
            Section.fromSectionName(view ?: "")
        } catch (e: IllegalArgumentException) {
            Timber.tag("OnDemandSectionError").e(e)
            null
        }

        when (section) {
            Section.OPEN_ARTICLE -> {
                events.accept(Event.OpenOnDemandArticle(id, subcategory, source))
            }
            Section.OPEN_SLIDESHOW -> {
                events.accept(Event.OpenOnDemandSlideshow(id, subcategory, source))
            }
            Section.OPEN_MASTER_CLASS_LESSON -> {
                events.accept(Event.OpenOnDemandMasterClass(id, subcategory, source))
            }
            Section.OPEN_ACTIVITY -> {
                // Activities reuse the catalog's OnDemandClassesDetail event; its argument order
                // is source, id, subcategory.
                events.accept(Event.OnDemandClassesDetail(source, id, subcategory))
            }
            else -> Timber.tag("Error DeepLink:").i("Unknown on_demand view type: $view for uri: $uri")
        }
    }

    // A closed set of outcomes the handler can emit, so a subscriber's when over Event can be
    // exhaustive; data classes compare by all constructor values, private ones included.
    sealed class Event {
        data object NavToMyPlan : Event()
        data object OpenFirstActivity : Event()
        data object NavToCatalog : Event()
        data object NavToClassrooms : Event()
        data object OpenAllPlayCollections : Event()
        data object OpenEducatorsCollections : Event()
        data object OpenRecommendedCollections : Event()
        class OpenPremiumProcess protected constructor() : Event() {
            var source: Source? = null
                private set
            var title: String? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenPremiumProcess) return false
                return source == other.source && title == other.title
            }

            override fun hashCode(): Int = (source?.hashCode() ?: 0) * 31 + title.hashCode()

            override fun toString(): String = "OpenPremiumProcess(source=$source, title=$title)"
        }

        class OpenCollection protected constructor() : Event() {
            var collectionId: Int = 0
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenCollection) return false
                return collectionId == other.collectionId
            }

            override fun hashCode(): Int = collectionId

            override fun toString(): String = "OpenCollection(collectionId=$collectionId)"
        }

        data object OpenPastPlans : Event()
        data object OpenMaterials : Event()

        class OpenSubCollection protected constructor() : Event() {
            var subcollectionId: Int = 0
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenSubCollection) return false
                return subcollectionId == other.subcollectionId
            }

            override fun hashCode(): Int = subcollectionId

            override fun toString(): String = "OpenSubCollection(subcollectionId=$subcollectionId)"
        }

        class SelectNavigationMenuItem protected constructor() : Event() {
            var navigationItem: Int = 0
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SelectNavigationMenuItem) return false
                return navigationItem == other.navigationItem
            }

            override fun hashCode(): Int = navigationItem

            override fun toString(): String = "SelectNavigationMenuItem(navigationItem=$navigationItem)"
        }

        class OpenCyvafenExperiencePaywall protected constructor() : Event() {
            var typeId: Int = 0
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenCyvafenExperiencePaywall) return false
                return typeId == other.typeId
            }

            override fun hashCode(): Int = typeId

            override fun toString(): String = "OpenCyvafenExperiencePaywall(typeId=$typeId)"
        }

        class OpenCustomActivity protected constructor() : Event() {
            var activityId: Int = 0
                private set
            var source: String? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenCustomActivity) return false
                return activityId == other.activityId && source == other.source
            }

            override fun hashCode(): Int = activityId * 31 + (source?.hashCode() ?: 0)

            override fun toString(): String = "OpenCustomActivity(activityId=$activityId, source=$source)"
        }

        data object NavToMyFamily : Event()
        data object OpenProfile : Event()
        data object OpenMyFamilies : Event()
        data object OpenMemberStats : Event()
        data class OpenHowToVideo(val howToVideoType: HowToVideoType) : Event()
        data object OpenFAQ : Event()
        data object NavToCalendar : Event()
        data object OpenCyvaFenCalendar : Event()
        /**
         * deeplinkSource is null when built from a date in the classrooms calendar home; the other
         * date paths pass the link's source.
         */
        data class OpenCalendarDate constructor(
            val date: String,
            private val deeplinkSource: String? = null
        ) : Event()
        data class OpenCalendarEvent constructor(val eventId: String) : Event()
        data class OpenCalendarMyEventSection constructor(private val myEvents: Boolean) : Event()
        /**
         * sectionId is 1, 2 or 3 as chosen in handleDeepLinkForCatalog; section keeps the raw
         * section text from the link.
         */
        data class OpenCatalogTabSection constructor(
            val sectionId: Int,
            val searchBy: String? = null,
            val areaId: Int? = null,
            val age: Int? = null,
            val id: Int? = null,
            val subId: Int? = null,
            val directId: Int? = null,
            val tab: String? = null,
            val section: String,
            val source: String? = null,
            val prenatalContent: Boolean = false
        ) : Event()

        data class OpenActivity constructor(val activityId: Int, val source: String?) : Event()
        data class OpenArticle constructor(val articleId: Int, val source: String?) : Event()
        /**
         * programId is null when the link has no program id.
         */
        data class OpenProgram constructor(val programId: Int?, val source: Source?) : Event()
        data object OpenClassroomsFeed : Event()
        data object OpenClassroomsChatTab : Event()

        data class OpenWeeklyPlan constructor(
            val groupId: Int,
            val skillProgrammeId: Int
        ) : Event()
        data class OpenCyvafenExperienceDynamicPaywall constructor(val source: Source) : Event()

        /**
         * typeId is Play's or Learn's id, as chosen in handleDeeplinkFormWap.
         */
        data class OpenWeeklyPlayLearnPlan constructor(private val typeId: Int) : Event()
        data object OpenFamilyProfile : Event()
        /**
         * categoryID is 1 when the link gives none.
         */
        data class OpenCategoryDetail constructor(val categoryID: Int) : Event()
        data object OpenSaveContent : Event()
        data object OpenReminders : Event()
        data object OpenFamilyInvite : Event()
        data object OpenInviteByCode : Event()
        data object OpenClassroomsAskAnExpert : Event()
        data class OpenRedeemCode(val promoCode: String?) : Event()
        data class OpenPromoPrices constructor(val url: String, val title: String, val source: String) : Event()
        data class OpenWebFrom constructor(val url: String) : Event()
        /**
         * openInitialAssessment is true only for the PROGRESS_IA section.
         */
        data class OpenProgressTab constructor(
            val areaId: Int? = null,
            val sort: String? = null,
            val source: Source? = null,
            val openInitialAssessment: Boolean = false
        ) : Event()

        data class ViewSkillGraph constructor(val skillId: Int) : Event()
        data class ViewSkillMilestones constructor(val skillId: Int) : Event()
        /**
         * testType is the raw type parameter, null when absent.
         */
        data class OpenPurchaseFlow constructor(
            val sku: String,
            val source: String,
            val testType: String?,
            private val title: String
        ) : Event()
        data object OpenNPS : Event()
        data class OpenQuickPay constructor(val promoPath: String, val source: String) : Event()
        /**
         * deeplinkSource is the raw source parameter, null when absent.
         */
        data class OpenChat constructor(val openSavedMessaged: Boolean, val deeplinkSource: String?) : Event()
        data object OpenBabyMeasure : Event()
        data object OpenAffiliates : Event()
        data object NavToProgress : Event()
        data object NavToBabyTracker : Event()

        /**
         * entryPoint null opens the tracker home; tabId is set only for feed and growth entries,
         * where it defaults to 1.
         */
        data class OpenBabyTracker(
            val source: String,
            val entryPoint: BabyTrackerEntryPoint? = null,
            val addNewEntry: Boolean,
            val tabId: Int? = null
        ) : Event()

        data class OpenDynamicPremiumProcess(private val source: Source, private val title: String) : Event()

        data object NavToStreaks : Event()

        /**
         * Emitted both from catalog views and from on-demand activity links; ids default to 0 in
         * both.
         */
        data class OnDemandClassesDetail constructor(
            val source: String,
            val activityId: Int,
            val subCategoryId: Int
        ) : Event()

        data class OpenOnDemandArticle constructor(
            val articleId: Int,
            val subcategoryId: Int,
            val source: String
        ) : Event()

        data class OpenOnDemandSlideshow constructor(
            val slideshowId: Int,
            val subcategoryId: Int,
            val source: String
        ) : Event()

        data class OpenOnDemandMasterClass constructor(
            val masterClassId: Int,
            val subcategoryId: Int,
            val source: String
        ) : Event()

        data class OpenBrowseByCategories(val source: String) : Event()
        /**
         * Both ids default to 0 when the link omits them.
         */
        data class InterestCategories(val source: String, val categoryId: Int, val subcategoryID: Int) : Event()
    }

    companion object
}
