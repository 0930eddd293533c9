// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: a group's listener.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);
    void onItemInserted(Group group, int position);
    void onItemChanged(Group group, int position);
    void onItemChanged(Group group, int position, Object payload);
    void onItemRemoved(Group group, int position);
    void onItemRangeChanged(Group group, int positionStart, int itemCount);
    void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload);
    void onItemRangeInserted(Group group, int positionStart, int itemCount);
    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
    void onItemMoved(Group group, int fromPosition, int toPosition);
}
