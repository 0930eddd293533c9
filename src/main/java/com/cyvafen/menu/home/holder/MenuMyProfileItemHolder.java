/*
 * Declares a Groupie Item for the menu list that takes an IUserPrefsV2 through updatePicture;
 * Groupie's adapter calls getLayout for the row layout and bind to fill each holder.
 */
package com.cyvafen.menu.home.holder;

import com.cyvafen.data.IUserPrefsV2;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class MenuMyProfileItemHolder extends Item {

    public final void updatePicture(IUserPrefsV2 prefs) {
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
