/*
 * Binds one member row in a family detail list, branching on status. A member with status true
 * shows full name and relationship, or "you" for the current user; status false shows the email
 * marked pending. The avatar is loaded with Glide unless it equals "missing", in which case a
 * bundled drawable is picked from status and relationship. A row tap opens member detail only when
 * status is true, and the email icon, visible only on pending rows whose isFamilyOwner is set,
 * emits MemberSendEmail.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.databinding.ItemMenuV2MemberDetailBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily.DetailFamilyAction
import com.cyvafen.common.resources.MemberResources
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf

class MemberDetailHolder(private val viewBinding: ItemMenuV2MemberDetailBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun binData(
        member: FamiliesItems.MemberDetail,
        action: PublishRelay<DetailFamilyAction>,
    ) {
        with(viewBinding) {

            val ctx = root.context

            // The colour is reset on every bind because the self branch below changes it, and a
            // recycled row would otherwise keep that colour.
            tvDescRole
                .setTextColor(ContextCompat.getColor(ctx, R.color.cyvafenNeutralPaleSky))

            if (member.member.status) {
                tvNameMember.text = member.member.user.fullName
                tvDescRole.text = ctx.getString(member.member.relationship.string)

                if (member.member.user.self) {
                    // Overrides the relationship text just set, so the current user's own row
                    // shows "you" in a different colour.
                    tvDescRole.text = ctx.getString(R.string.you)
                    tvDescRole
                        .setTextColor(ContextCompat.getColor(ctx, R.color.cyvafenMainShade5))
                }
            } else {
                tvNameMember.text = member.member.user.email
                tvDescRole.text = ctx.getString(com.cyvafen.appkinedu.R.string.pending)
            }

            ivActionEmail.showIf(!member.member.status && member.member.isFamilyOwner)

            with(member.member.user.avatar) {
                // Only an exact "missing" skips loading; a value that merely contains it is still
                // passed to Glide.
                if (this != "missing") {
                    Glide
                        .with(ctx)
                        .load(this)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.centerCropTransform())
                        .into(imgMember)
                } else {
                    val resAvatar =
                        when {
                            // Example: an accepted Dad row gets the man drawable, and an accepted
                            // row whose id matches none of the listed ids gets the unisex one. Any
                            // pending row uses the relationship's own avatar resource.
                            member.member.status -> {
                                when (member.member.relationship.id) {
                                    MemberResources.Mom.id,
                                    MemberResources.Grandma.id,
                                    MemberResources.Auntie.id,
                                    MemberResources.Nanny.id,
                                    -> {
                                        com.cyvafen.common.R.drawable.family_member_woman
                                    }
                                    MemberResources.Dad.id,
                                    MemberResources.Grandpa.id,
                                    MemberResources.Uncle.id,
                                    -> {
                                        com.cyvafen.common.R.drawable.family_member_man
                                    }
                                    else -> {
                                        com.cyvafen.common.R.drawable.family_member_unisex
                                    }
                                }
                            }
                            else -> {
                                member.member.relationship.avatar
                            }
                        }

                    imgMember.setImageDrawable(ContextCompat.getDrawable(ctx, resAvatar))
                }
            }

            root.setOnClickListener { if (member.member.status) action.accept(DetailFamilyAction.MemberDetail(member.member)) }

            ivActionEmail.setOnClickListener { action.accept(DetailFamilyAction.MemberSendEmail(member.member)) }

        }
    }
}
