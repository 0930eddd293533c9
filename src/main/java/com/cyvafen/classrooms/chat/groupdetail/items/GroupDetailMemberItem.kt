/*
 * Groupie list row for one group member. It always shows the formatted name, then either loads the
 * member's avatar and sets the role label, or shows the placeholder icon with a role-based tint
 * and label. Each role is mapped through GroupMemberRole.fromGroupRole to the colour and string
 * resources in the companion object. bind stores the binding and context in lateinit fields that
 * the private helpers read, so the helpers work only after bind has run.
 */
package com.cyvafen.classrooms.chat.groupdetail.items

import android.content.Context
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatGroupDetailMemberItemBinding
import com.cyvafen.model.classrooms.enum_.GroupMemberRole
import com.cyvafen.model.classrooms.response.GroupMember
import com.cyvafen.model.classrooms.response.GroupRole
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.cyvafen.utilitiesandroid.extensions.android.widget.setTint
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

internal class GroupDetailMemberItem(private val member: GroupMember) :
    Item() {
    /**
     * Both fields are reassigned on every bind, so they always point at the row currently being
     * bound.
     */
    lateinit var view: ClassroomsChatGroupDetailMemberItemBinding
    lateinit var context: Context

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        context = viewHolder.root.context
        view = ClassroomsChatGroupDetailMemberItemBinding.bind(viewHolder.root)

        // The format string takes the first name and the paternal last name as its two arguments;
        // the MEMBER_ME branch below replaces this text.
        view.tvMemberName.text =
            String.format(
                context.getString(MEMBER_FORMAT),
                member.firstName,
                member.lastNamePaternal
            )

        // With an avatar only the role text is set and no tint is applied; without one,
        // loadOnlyRoleUi sets both.
        if (!member.avatar.isNullOrEmpty()) {
            loadAvatar(member.avatar)
            validateUiRoleText(member.role)
        } else {
            loadOnlyRoleUi()
        }
    }

    private fun loadAvatar(profilePicture: String?) {
        if (profilePicture == null) loadOnlyRoleUi()
        else {
            view.ivGroupIcon.visibility = View.INVISIBLE
            view.ivGroupMemberAvatar.loadImage(profilePicture)
        }
    }

    private fun loadOnlyRoleUi() {
        // The icon is set visible explicitly because a recycled row may have had it hidden by
        // loadAvatar.
        view.ivGroupIcon.visibility = View.VISIBLE
        validateUiRoleColor(member.role)
        validateUiRoleText(member.role)
    }

    /**
     * A null role leaves the tint unchanged. Owner, admin, director and teacher all share the
     * teacher colour.
     */
    private fun validateUiRoleColor(role: GroupRole?) {
        if (role == null) return
        val roleUI = GroupMemberRole.fromGroupRole(role.name)
        val memberType = when (roleUI) {
            GroupMemberRole.MEMBER_OWNER,
            GroupMemberRole.MEMBER_ADMIN,
            GroupMemberRole.MEMBER_DIRECTOR,
            GroupMemberRole.MEMBER_TEACHER -> MEMBER_COLOR_TEACHER
            GroupMemberRole.MEMBER_ME -> MEMBER_COLOR_ME
            GroupMemberRole.MEMBER_PARENT -> MEMBER_COLOR_PARENT
            GroupMemberRole.MEMBER_UNKNOWN -> MEMBER_COLOR_UNKNOWN
        }
        view.ivGroupMemberAvatar.setTint(memberType)
    }

    private fun validateUiRoleText(role: GroupRole?) {
        if (role == null) return
        val roleUI = GroupMemberRole.fromGroupRole(role.name)
        // Every role writes tvMemberRole, and MEMBER_UNKNOWN writes an empty string, so a recycled
        // row never keeps an old label.
        when (roleUI) {
            // For the current user, the name line is rebuilt with the self-name format,
            // overwriting the name set in bind.
            GroupMemberRole.MEMBER_ME -> {
                view.tvMemberRole.text = context.getText(MEMBER_ROLE_TEXT_PARENT)
                view.tvMemberName.text = String.format(
                    context.resources
                        .getString(MEMBER_ROLE_TEXT_ME),
                    member.firstName,
                    member.lastNamePaternal
                )
            }
            GroupMemberRole.MEMBER_PARENT -> view.tvMemberRole.text =
                context.getText(MEMBER_ROLE_TEXT_PARENT)
            GroupMemberRole.MEMBER_UNKNOWN -> view.tvMemberRole.text = ""
            GroupMemberRole.MEMBER_TEACHER -> view.tvMemberRole.text = context.getText(
                MEMBER_ROLE_TEXT_TEACHER
            )
            GroupMemberRole.MEMBER_DIRECTOR -> view.tvMemberRole.text = context.getText(
                MEMBER_ROLE_TEXT_DIRECTOR
            )
            GroupMemberRole.MEMBER_ADMIN -> view.tvMemberRole.text = context.getText(
                MEMBER_ROLE_TEXT_ADMIN
            )
            GroupMemberRole.MEMBER_OWNER -> view.tvMemberRole.text = context.getText(
                MEMBER_ROLE_TEXT_OWNER
            )
        }
    }

    override fun getLayout(): Int = R.layout.classrooms_chat_group_detail_member_item

    /**
     * The id comes from the hash of member.id, so members with equal ids get the same id, and
     * distinct ids can still collide.
     */
    override fun getId(): Long = member.id.hashCode().toLong()

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        // The check compares whole GroupMember values with ==, so the result depends on
        // GroupMember's equals.
        return other is GroupDetailMemberItem && other.member == member
    }

    /**
     * The resource ids are kept here so the role mappings above read by name.
     */
    companion object {
        private val MEMBER_FORMAT = R.string.classrooms_group_detail_member_name
        private val MEMBER_COLOR_TEACHER =
            R.color.classrooms_member_teachers
        private val MEMBER_COLOR_ME = R.color.classrooms_member_me
        private val MEMBER_COLOR_PARENT =
            R.color.classrooms_member_other_parent
        private val MEMBER_COLOR_UNKNOWN =
            R.color.classrooms_member_unknown
        private val MEMBER_ROLE_TEXT_TEACHER =
            R.string.classrooms_group_detail_member_teacher
        private val MEMBER_ROLE_TEXT_ME =
            R.string.classrooms_group_detail_member_name_me

        private val MEMBER_ROLE_TEXT_OWNER =
            R.string.classrooms_group_detail_member_owner
        private val MEMBER_ROLE_TEXT_ADMIN =
            R.string.classrooms_group_detail_member_admin
        private val MEMBER_ROLE_TEXT_DIRECTOR =
            R.string.classrooms_group_detail_member_director
        private val MEMBER_ROLE_TEXT_PARENT =
            R.string.classrooms_group_detail_member_parent
    }
}
