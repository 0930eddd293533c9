// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: the holder of one
// item's view, wiring the adapter's click listeners to the bound item.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.Map;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final Map<String, Object> extras = new HashMap<>();

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener,
                     @Nullable OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(v -> {
                if (this.onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    this.onItemClickListener.onItemClick(getItem(), v);
                }
            });
            this.onItemClickListener = onItemClickListener;
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(v -> this.onItemLongClickListener != null
                    && getBindingAdapterPosition() != RecyclerView.NO_POSITION
                    && this.onItemLongClickListener.onItemLongClick(getItem(), v));
            this.onItemLongClickListener = onItemLongClickListener;
        }
    }

    public void unbind() {
        if (onItemClickListener != null && item.isClickable()) itemView.setOnClickListener(null);
        if (onItemLongClickListener != null && item.isLongClickable()) itemView.setOnLongClickListener(null);
        item = null;
        onItemClickListener = null;
        onItemLongClickListener = null;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Item getItem() {
        return item;
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
