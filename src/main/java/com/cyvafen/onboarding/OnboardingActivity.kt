/*
 * Hosts the onboarding screens: it reads an EntryPoint and related extras from its launch intent,
 * picks the fragment that EntryPoint calls for, and puts that fragment into the activity's content
 * view. getStartActivityIntent builds the launch intent, and onCreate reads the same keys back.
 * Some values come from the injected preferences when the intent lacks them: joining-by-code comes
 * from classroomsPref, and the AddBaby family id can come from familyPrefs. On recreation with
 * saved state, the fragment restored in the content view is reused instead of building a new one.
 */
package com.cyvafen.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IGDPRNavigationProvider
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.onboarding.addbaby.AddBabyFragment
import com.cyvafen.onboarding.classroomsinvite.linkbycode.ClassroomsInviteByCodeFragment
import com.cyvafen.onboarding.createbaby.CreateBabyProfileFragment
import com.cyvafen.onboarding.createfamily.CreateFamilyFragment
import com.cyvafen.onboarding.createuser.CreateUserProfileFragment
import com.cyvafen.onboarding.markasborn.MarkPrenatalAsBornFragment
import com.cyvafen.onboarding.pendinginvites.GetPendingInvitesFragment
import com.cyvafen.utilities.addfamilymember.AddBabyFlow
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    /**
     * Provides the GDPR notice fragment for a CreateUser entry point that requires the notice.
     */
    @Inject
    lateinit var nav: IGDPRNavigationProvider

    /**
     * Supplies the joining-by-code flag when the intent has no "joining.by.code" key.
     */
    @Inject
    lateinit var classroomsPref: IClassroomsPrefs

    /**
     * Supplies the family id for AddBaby when the intent carries no family id.
     */
    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    /**
     * Set in onCreate before the fragment is chosen, and read only by the CreateBaby branch.
     */
    private var isJoiningByCode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // The intent must carry extras. Inside apply, the Bundle is the receiver, so
        // getSerializable reads from these extras.
        intent.extras!!
            .apply {
                // "ENTRY_POINT" must hold an EntryPoint, or this cast throws.
                val entryPoint = getSerializable("ENTRY_POINT") as EntryPoint
                // getStartActivityIntent never sets "joining.by.code", so the stored preference is
                // used unless the caller adds the key.
                isJoiningByCode = intent.extras?.takeIf { it.containsKey("joining.by.code") }
                    ?.getBoolean("joining.by.code", false)
                    ?: classroomsPref.inOnboardingByCodeProcess
                // Bundle.getBoolean returns false for a missing key. getStartActivityIntent never
                // writes this key or "key.is.new.user", so both stay false unless the caller adds
                // them.
                val justCreatedBaby = intent.extras?.getBoolean("key.is.new.baby") ?: false
                val justRegisteredUser = intent.extras?.getBoolean("key.is.new.user") ?: false
                // After recreation, the FragmentManager has already restored the previous fragment
                // into android.R.id.content.
                val currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
                // A restored fragment is reused; otherwise one is built for the entry point
                val fragment =
                    currentFragment.takeIf {
                        // A fragment already in the container is reused only on restore; on a
                        // fresh start the fragment is always chosen from the entry point.
                        savedInstanceState != null && it != null
                    } ?: when (entryPoint) {
                        is EntryPoint.CreateUser -> {
                            with(entryPoint) {
                                // When the notice is required, the GDPR fragment receives the
                                // credentials instead of the profile screen.
                                if (requiresGdprNotice) {
                                    nav.gdprFragment(email = email, password = password)
                                } else {
                                    CreateUserProfileFragment.newInstance(
                                        CreateUserProfileFragment.Type.NewUser(
                                            email = email,
                                            password = password,
                                        ),
                                    )
                                }
                            }
                        }
                        is EntryPoint.UpdateUser -> {
                            // An existing user only needs the email; no password is passed.
                            CreateUserProfileFragment.newInstance(
                                CreateUserProfileFragment.Type.ExistingUser(
                                    email = entryPoint.email,
                                ),
                            )
                        }
                        is EntryPoint.CreateFamily -> {
                            CreateFamilyFragment.newInstance()
                        }
                        is EntryPoint.GetPendingInvites -> {
                            GetPendingInvitesFragment.newInstance()
                        }
                        is EntryPoint.CreateBaby -> {
                            // This local shadows the outer entryPoint. It reads the Source that
                            // getStartActivityIntent always writes.
                            val entryPoint: Source =
                                intent.extras!!.getSerializable(
                                    "source.entry.point"
                                ) as Source
                            // Defaults to false through the builder's showBabyType parameter.
                            val showBabyType = intent.extras!!.getBoolean("key.show.baby.type")
                            CreateBabyProfileFragment.newInstance(
                                source = entryPoint,
                                joiningByCode = isJoiningByCode,
                                isNewUser = justRegisteredUser,
                                isNewBaby = justCreatedBaby,
                                showBabyType = showBabyType
                            )
                        }
                        is EntryPoint.InviteByCode -> {
                            val entryPoint: Source =
                                intent.extras?.getSerializable("source.entry.point") as Source
                            // This branch always passes true for isCreatingBaby, whatever
                            // isJoiningByCode is.
                            ClassroomsInviteByCodeFragment.newInstance(
                                source = entryPoint,
                                isCreatingBaby = true,
                                isNewBaby = justCreatedBaby,
                                isNewUser = justRegisteredUser
                            )
                        }
                        is EntryPoint.PrenatalWasBorn -> {
                            MarkPrenatalAsBornFragment.newInstance()
                        }

                        is EntryPoint.AddBaby -> {
                            // False when the key is missing. The builder writes its
                            // userCanAddPrenatal default of false.
                            val userCanAddPrenatal =
                                intent.extras?.getBoolean(
                                    "key.user.can.add.a.prenatal"
                                ) ?: false
                            val addBabyFlow =
                                intent.extras?.getSerializable("key.add.baby.flow") as? AddBabyFlow
                            // An absent or null value falls back to the stored family id. The
                            // builder's default familyId is -1.
                            val selectedFamilyId = intent.extras?.get("key.selected.family.id") as? Int
                            // Only the Source's value is passed on, not the Source itself.
                            val addBabyEntryPoint =
                                intent.extras!!.getSerializable(
                                    "source.entry.point"
                                ) as Source
                            // For example, a caller relying on the builder default stores -1,
                            // which is not null, so -1 reaches AddBabyFragment and
                            // familyPrefs.familyId is used only when familyId = null was passed.
                            AddBabyFragment.newInstance(
                                addBabyEntryPoint.value,
                                userCanAddPrenatal,
                                addBabyFlow,
                                selectedFamilyId ?: familyPrefs.familyId
                            )
                        }
                        else -> {
                            // Any other EntryPoint keeps whatever is in the container; with
                            // nothing there, this is null and is logged below.
                            Timber.i("OB-entry point not supported: $entryPoint")
                            currentFragment
                        }
                    }

                if (fragment != null) {
                    // replace removes any fragment already in android.R.id.content before adding
                    // the chosen one.
                    supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .commit()
                } else {
                    Timber.e("OB-current fragment null. EntryPoint: $entryPoint")
                }
            }
    }

    // Required for multi-language support
    override fun attachBaseContext(base: Context?) {
        // The wrapped context becomes the activity's base context, so resources are resolved
        // through it.
        super.attachBaseContext(
            ContextWrapper.wrap(
                (base ?: baseContext)
            )
        )
    }

    companion object {
        /**
         * Used as the tag of the LifecycleLogger attached in onCreate.
         */
        private val TAG = OnboardingActivity::class.java.simpleName

        /**
         * Always writes the same six extras, including null addBabyFlow and the -1 family id. It
         * never writes "joining.by.code", "key.is.new.baby" or "key.is.new.user".
         */
        fun getStartActivityIntent(
            context: Context,
            entryPoint: EntryPoint,
            source: Source,
            userCanAddPrenatal: Boolean = false,
            addBabyFlow: AddBabyFlow? = null,
            familyId: Int? = -1,
            showBabyType: Boolean = false
        ): Intent =
            Intent(context, OnboardingActivity::class.java).apply {
                putExtra("ENTRY_POINT", entryPoint)
                putExtra("source.entry.point", source)
                putExtra("key.user.can.add.a.prenatal", userCanAddPrenatal)
                // A null value is stored as null and read back as null through the safe cast in
                // onCreate.
                putExtra("key.add.baby.flow", addBabyFlow)
                putExtra("key.selected.family.id", familyId)
                putExtra("key.show.baby.type", showBabyType)
            }
    }
}
