// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: a group of groups
// that turns its children's changes into changes at its own positions.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class NestedGroup implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public abstract int getGroupCount();

    @NonNull
    public abstract Group getGroup(int position);

    public abstract int getPosition(@NonNull Group group);

    @Override
    public int getItemCount() {
        int size = 0;
        for (int i = 0; i < getGroupCount(); i++) size += getGroup(i).getItemCount();
        return size;
    }

    protected int getItemCountBeforeGroup(@NonNull Group group) {
        return getItemCountBeforeGroup(getPosition(group));
    }

    protected int getItemCountBeforeGroup(int groupIndex) {
        int size = 0;
        for (int i = 0; i < groupIndex && i < getGroupCount(); i++) size += getGroup(i).getItemCount();
        return size;
    }

    protected static int getItemCount(@NonNull Collection<? extends Group> groups) {
        int size = 0;
        for (Group group : groups) size += group.getItemCount();
        return size;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int previous = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (position < previous + size) return group.getItem(position - previous);
            previous += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public final int getPosition(@NonNull Item item) {
        int previous = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) return position + previous;
            previous += group.getItemCount();
        }
        return -1;
    }

    @Override
    public final void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        // Adding an observer that is already registered does nothing in this stub, since it is
        // skipped by the contains check; in Groupie, registering the same observer twice throws an
        // IllegalStateException.
        if (!observers.contains(groupDataObserver)) observers.add(groupDataObserver);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) group.registerGroupDataObserver(this);
    }

    public void remove(@NonNull Group group) {
        group.unregisterGroupDataObserver(this);
    }

    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
    }

    // children's changes, moved to this group's positions
    @Override
    public void onChanged(@NonNull Group group) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group), group.getItemCount());
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        notifyItemInserted(getItemCountBeforeGroup(group) + position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        notifyItemChanged(getItemCountBeforeGroup(group) + position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, Object payload) {
        notifyItemChanged(getItemCountBeforeGroup(group) + position, payload);
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        notifyItemRemoved(getItemCountBeforeGroup(group) + position);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int before = getItemCountBeforeGroup(group);
        notifyItemMoved(before + fromPosition, before + toPosition);
    }

    // this group's own changes, told to its parents
    public void notifyChanged() {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onChanged(this);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeInserted(this, positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeRemoved(this, positionStart, itemCount);
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemMoved(this, fromPosition, toPosition);
    }

    public void notifyItemInserted(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemInserted(this, position);
    }

    public void notifyItemRemoved(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRemoved(this, position);
    }

    public void notifyItemChanged(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemChanged(this, position);
    }

    public void notifyItemChanged(int position, Object payload) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemChanged(this, position, payload);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeChanged(this, positionStart, itemCount);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeChanged(this, positionStart, itemCount, payload);
    }
}
