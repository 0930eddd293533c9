/*
 * Declares a Groupie Item for the menu list that takes a FamilyModel through loadMyFamilyDetail;
 * Groupie's adapter calls getLayout to choose the row layout and bind to fill a GroupieViewHolder
 * at a position.
 */
package com.cyvafen.menu.home.holder;

import com.cyvafen.navigation.model.menu.FamilyModel;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class MenuMyFamilyItemHolder extends Item {

    public final void loadMyFamilyDetail(FamilyModel familyModel) {
        throw null;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        throw null;
    }

    @Override
    public int getLayout() {
        throw null;
    }

}
