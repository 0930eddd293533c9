/*
 * Models each in-app navigation target as a subtype of a sealed class whose link property holds
 * the URL string to open. Singleton objects carry fixed links, while data classes build their link
 * once at construction from their parameters through string templates, so equality between two
 * instances follows their constructor values. Three subtypes pass a caller-supplied link through
 * unchanged instead of building one. Because the class is sealed, a when expression over
 * Destination can cover every subtype without an else branch.
 */
package com.cyvafen.model.deeplink

/**
 * This class contains all the deep links that can be opened in the app.
 */
sealed class Destination(val link: String) {

    // Content Links
    /**
     * Opens the given deep link as it is.
     */
    data class ContentDeepLink(val deepLink: String) : Destination(link = deepLink)

    // Special cases
    data class LivesBanner(val deepLink: String) : Destination(link = deepLink)
    /**
     * Like LivesBanner, this keeps its own type while passing the supplied link through untouched,
     * so callers can tell the banner cases apart from plain content links.
     */
    data class TapBanner(val deepLink: String) : Destination(link = deepLink)

    // Progress Section
    sealed class ProgressSection(val name: String) {
        /**
         * ProgressSection does not extend Destination; its name only fills the section query value
         * in ProgressWithSection.
         */
        object ProgressHome : ProgressSection(name = "home")
        object Progress : ProgressSection(name = "progress")
    }
    /**
     * The source value is appended last, so a source of "home" gives a link ending in
     * "source=home".
     */
    data class ProgressInitialAssessment(val source: String) : Destination(
        link = "https://app.example/progress?section=assessment&source=$source"
    )
    data class BabyTrackerHome(val source: String) : Destination(
        link = "https://app.example/babytracker?source=$source"
    )
    /**
     * The section argument becomes the view query value, not a section key.
     */
    data class BabyTrackerSection(val source: String, val section: String) : Destination(
        link = "https://app.example/babytracker?view=$section&source=$source"
    )
    /**
     * With the default argument the link ends in "?section=progress", and with ProgressHome it
     * ends in "?section=home".
     */
    data class ProgressWithSection(val section: ProgressSection = ProgressSection.Progress) :
        Destination(link = "https://app.example/progress?section=${section.name}")

    data class Progress(val source: String? = null) : Destination(
        link = "https://app.example/progress" + (source?.let { "?source=$it" } ?: "")
    )

    // Catalog Section
    object CatalogHome : Destination(link = "https://app.example/catalog")

    // Catalog Activities
    data class Catalog(val source: String) : Destination(
        link = "https://app.example/catalog?section=activities&source=$source"
    )
    object BrowseBySubjects : Destination(
        link = "https://app.example/catalog?section=activities&search_by=subject"
    )
    /**
     * This is the same link as FavoriteActivities with a trailing source parameter added.
     */
    data class CatalogFavorites(val source: String) : Destination(
        link = "https://app.example/catalog?section=open_favorites&search_by=activities&source=$source"
    )
    object FavoriteActivities : Destination(
        link = "https://app.example/catalog?section=open_favorites&search_by=activities"
    )
    object Tap : Destination(
        link = "https://app.example/activity_plan"
    )
    data class Calendar(val source: String) : Destination(
        link = "https://app.example/calendar?source=$source"
    )
    /**
     * The navItem text becomes the section query value as given.
     */
    data class AppNavigationItem(val navItem: String) : Destination(
        link = "https://app.example/app_nav_item?section=$navItem"
    )

    // MasterClass
    object MasterClassViewAll : Destination(link = "https://app.example/catalog?section=masterclass")
    /**
     * An id of 12 with source "feed" yields "...&id=12&tab=modules&source=feed".
     */
    data class MasterClassCollection(val masterClassId: Int, val source: String) : Destination(
        link = "https://app.example/catalog?section=masterclass&id=$masterClassId&tab=modules&source=$source"
    )
    /**
     * Here the master class id is a String while the lesson id is an Int placed in direct_id.
     */
    data class MasterClassLesson(val masterClassId: String, val lessonId: Int, val source: String) : Destination(
        link = "https://app.example/catalog?section=masterclass&id=$masterClassId&tab=modules&direct_id=$lessonId&source=$source"
    )

    // Classes
    object CatalogClassHome : Destination(link = "https://app.example/catalog?section=classes")
    object BrowseByInterestsViewAll : Destination(
        link = "https://app.example/catalog?section=classes&search_by=interest"
    )
    /**
     * An id of 7 produces a link ending in "search_by=interest&id=7".
     */
    data class BrowseByInterestsById(val id: Int) : Destination(
        link = "https://app.example/catalog?section=classes&search_by=interest&id=$id"
    )
    // Premium
    data class PPDynamic(val source: String) : Destination(
        link = "https://app.example/promo/premium_process_dynamic?source=$source"
    )

    // Premium Collections
    object AllPlayCollections : Destination(
        link = "https://app.example/catalog?section=all_play_collections"
    )
    object EducatorsCollections : Destination(
        link = "https://app.example/catalog?section=educators_collections"
    )
    object RecommendedCollections : Destination(
        link = "https://app.example/catalog?section=recommended_collections"
    )

    // Classrooms Section
    object OnlinePrograms : Destination(
        link = "https://app.example/classrooms?section=online_program"
    )
    object ClassroomsChatsHome : Destination(
        link = "https://app.example/classrooms?section=open_chat"
    )
    /**
     * This extends the chats link with ask_an_expert=true.
     */
    object ClassroomsAskAnExpert : Destination(
        link = "https://app.example/classrooms?section=open_chat&ask_an_expert=true"
    )
    /**
     * The Boolean is written as the text "true" or "false", and it is always present, defaulting
     * to false.
     */
    data class ClassroomsCalendar(val source: String, val changeNav: Boolean = false) : Destination(
        link = "https://app.example/classrooms?section=calendar&source=$source&change_nav=$changeNav"
    )

    data class OnlineProgramById(val id: Int) : Destination(
        link = "https://app.example/classrooms?section=online_program&program_id=$id"
    )
    /**
     * This repeats OnlineProgramById's link with a source parameter appended after program_id.
     */
    data class OnlineProgramByIdWithSource(val id: Int, val source: String) : Destination(
        link = "https://app.example/classrooms?section=online_program&program_id=$id&source=$source"
    )
}
