// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: a list of groups
// with an optional header, footer and placeholder (shown while empty), updated by DiffUtil.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps an ordered list of child groups framed by an optional header and footer, and reports
 * changes to its parent as item ranges counted from its first visible row, so body positions are
 * shifted by the header's item count. After each change, refreshEmptyState decides what shows: an
 * empty body brings in the placeholder, if one is set, along with the header and footer; with
 * hideWhenEmpty set, it removes every visible row at once. update diffs old and new children with
 * DiffUtil and replays the result through listUpdateCallback, while replaceAll sends one change
 * notice instead. visibleGroups is rebuilt on each call and drives group lookup and position
 * counting.
 */
public class Section extends NestedGroup {
    @Nullable private Group header;
    @Nullable private Group footer;
    @Nullable private Group placeholder;
    private final ArrayList<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    private boolean isHeaderAndFooterVisible = true;
    private boolean isPlaceholderVisible = false;

    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(getHeaderItemCount() + position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(getHeaderItemCount() + position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            int headerItemCount = getHeaderItemCount();
            notifyItemMoved(headerItemCount + fromPosition, headerItemCount + toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            notifyItemRangeChanged(getHeaderItemCount() + position, count, payload);
        }
    };

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        addAll(children);
    }

    public void add(int position, @NonNull Group group) {
        super.add(group);
        children.add(position, group);
        int notifyPosition = getHeaderItemCount() + getItemCount(children.subList(0, position));
        notifyItemRangeInserted(notifyPosition, group.getItemCount());
        refreshEmptyState();
    }

    @Override
    public void add(@NonNull Group group) {
        super.add(group);
        int position = getItemCountWithoutFooter();
        children.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
        refreshEmptyState();
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        int position = getItemCountWithoutFooter();
        children.addAll(groups);
        notifyItemRangeInserted(position, getItemCount(groups));
        refreshEmptyState();
    }

    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        children.addAll(position, groups);
        int notifyPosition = getHeaderItemCount() + getItemCount(children.subList(0, position));
        notifyItemRangeInserted(notifyPosition, getItemCount(groups));
        refreshEmptyState();
    }

    @Override
    public void remove(@NonNull Group group) {
        super.remove(group);
        int position = getItemCountBeforeGroup(group);
        children.remove(group);
        notifyItemRangeRemoved(position, group.getItemCount());
        refreshEmptyState();
    }

    @Override
    public void removeAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.removeAll(groups);
        for (Group group : groups) {
            int position = getItemCountBeforeGroup(group);
            if (children.remove(group)) notifyItemRangeRemoved(position, group.getItemCount());
        }
        refreshEmptyState();
    }

    public void clear() {
        if (children.isEmpty()) return;
        removeAll(new ArrayList<>(children));
    }

    /** Replaces the children, telling parents only what changed (DiffUtil, with moves). */
    public void update(@NonNull Collection<? extends Group> newBodyGroups) {
        update(newBodyGroups, true);
    }

    public void update(@NonNull Collection<? extends Group> newBodyGroups, boolean detectMoves) {
        List<Group> oldBodyGroups = new ArrayList<>(children);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GroupDiff(oldBodyGroups, newBodyGroups), detectMoves);
        super.removeAll(children);
        children.clear();
        children.addAll(newBodyGroups);
        super.addAll(newBodyGroups);
        diffResult.dispatchUpdatesTo(listUpdateCallback);
        refreshEmptyState();
    }

    public void replaceAll(@NonNull Collection<? extends Group> groups) {
        super.removeAll(children);
        children.clear();
        children.addAll(groups);
        super.addAll(groups);
        notifyChanged();
        refreshEmptyState();
    }

    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    protected boolean isEmpty() {
        return children.isEmpty() || getItemCount(children) == 0;
    }

    private void refreshEmptyState() {
        boolean empty = isEmpty();
        if (empty) {
            if (hideWhenEmpty) hideHeadersAndFooters(); else { showPlaceholder(); showHeadersAndFooters(); }
        } else {
            hidePlaceholder();
            showHeadersAndFooters();
        }
    }

    private void showPlaceholder() {
        if (isPlaceholderVisible || placeholder == null) return;
        isPlaceholderVisible = true;
        notifyItemRangeInserted(getHeaderItemCount(), placeholder.getItemCount());
    }

    private void hidePlaceholder() {
        if (!isPlaceholderVisible || placeholder == null) return;
        isPlaceholderVisible = false;
        notifyItemRangeRemoved(getHeaderItemCount(), placeholder.getItemCount());
    }

    private void showHeadersAndFooters() {
        if (isHeaderAndFooterVisible) return;
        isHeaderAndFooterVisible = true;
        notifyItemRangeInserted(0, getHeaderItemCountForced());
        notifyItemRangeInserted(getItemCountWithoutFooter(), getFooterItemCountForced());
    }

    private void hideHeadersAndFooters() {
        if (!isHeaderAndFooterVisible && !isPlaceholderVisible) return;
        int itemCount = getItemCount();
        isHeaderAndFooterVisible = false;
        isPlaceholderVisible = false;
        notifyItemRangeRemoved(0, itemCount);
    }

    public void setHeader(@NonNull Group header) {
        if (this.header != null) this.header.unregisterGroupDataObserver(this);
        int previousHeaderItemCount = getHeaderItemCount();
        this.header = header;
        header.registerGroupDataObserver(this);
        notifyHeaderItemsChanged(previousHeaderItemCount);
    }

    public void removeHeader() {
        if (header == null) return;
        header.unregisterGroupDataObserver(this);
        int previousHeaderItemCount = getHeaderItemCount();
        header = null;
        notifyHeaderItemsChanged(previousHeaderItemCount);
    }

    private void notifyHeaderItemsChanged(int previousHeaderItemCount) {
        int newHeaderItemCount = getHeaderItemCount();
        if (previousHeaderItemCount > 0) notifyItemRangeRemoved(0, previousHeaderItemCount);
        if (newHeaderItemCount > 0) notifyItemRangeInserted(0, newHeaderItemCount);
    }

    public void setFooter(@NonNull Group footer) {
        if (this.footer != null) this.footer.unregisterGroupDataObserver(this);
        int previousFooterItemCount = getFooterItemCount();
        this.footer = footer;
        footer.registerGroupDataObserver(this);
        notifyFooterItemsChanged(previousFooterItemCount);
    }

    public void removeFooter() {
        if (footer == null) return;
        footer.unregisterGroupDataObserver(this);
        int previousFooterItemCount = getFooterItemCount();
        footer = null;
        notifyFooterItemsChanged(previousFooterItemCount);
    }

    private void notifyFooterItemsChanged(int previousFooterItemCount) {
        int newFooterItemCount = getFooterItemCount();
        if (previousFooterItemCount > 0) notifyItemRangeRemoved(getItemCountWithoutFooter(), previousFooterItemCount);
        if (newFooterItemCount > 0) notifyItemRangeInserted(getItemCountWithoutFooter(), newFooterItemCount);
    }

    public void setHideWhenEmpty(boolean hide) {
        if (hideWhenEmpty == hide) return;
        hideWhenEmpty = hide;
        refreshEmptyState();
    }

    public void setPlaceholder(@NonNull Group placeholder) {
        if (this.placeholder != null) removePlaceholder();
        this.placeholder = placeholder;
        refreshEmptyState();
    }

    public void removePlaceholder() {
        hidePlaceholder();
        this.placeholder = null;
    }

    private int getHeaderItemCount() {
        return isHeaderAndFooterVisible ? getHeaderItemCountForced() : 0;
    }

    private int getHeaderItemCountForced() {
        return header == null ? 0 : header.getItemCount();
    }

    private int getFooterItemCount() {
        return isHeaderAndFooterVisible ? getFooterItemCountForced() : 0;
    }

    private int getFooterItemCountForced() {
        return footer == null ? 0 : footer.getItemCount();
    }

    private int getPlaceholderItemCount() {
        return isPlaceholderVisible && placeholder != null ? placeholder.getItemCount() : 0;
    }

    private int getItemCountWithoutFooter() {
        return getBodyItemCount() + getHeaderItemCount();
    }

    private int getBodyItemCount() {
        return isPlaceholderVisible ? getPlaceholderItemCount() : getItemCount(children);
    }

    // the visible groups in order: header, body (or placeholder), footer
    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        if (header != null && isHeaderAndFooterVisible) groups.add(header);
        if (isPlaceholderVisible && placeholder != null) groups.add(placeholder); else groups.addAll(children);
        if (footer != null && isHeaderAndFooterVisible) groups.add(footer);
        return groups;
    }

    @Override
    public int getGroupCount() {
        return visibleGroups().size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return visibleGroups().get(position);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        return visibleGroups().indexOf(group);
    }

    @Override
    protected int getItemCountBeforeGroup(@NonNull Group group) {
        List<Group> groups = visibleGroups();
        int index = groups.indexOf(group);
        if (index < 0) return getHeaderItemCount() + getItemCount(children.subList(0, Math.max(0, children.indexOf(group))));
        return getItemCount(groups.subList(0, index));
    }

    @Override
    public void onChanged(@NonNull Group group) {
        super.onChanged(group);
        refreshEmptyState();
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        super.onItemRangeInserted(group, positionStart, itemCount);
        refreshEmptyState();
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        super.onItemRangeRemoved(group, positionStart, itemCount);
        refreshEmptyState();
    }
}
