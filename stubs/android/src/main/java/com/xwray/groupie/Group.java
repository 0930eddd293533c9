// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: a run of items.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();
    @NonNull Item getItem(int position);
    int getPosition(@NonNull Item item);
    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
