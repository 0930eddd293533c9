// Stand-in for Matisse (com.zhihu.matisse), which Maven Central does not serve: the picker's
// settings; forResult opens the system's document picker for the chosen media types.
package com.zhihu.matisse;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.zhihu.matisse.engine.ImageEngine;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Fragment fragment;
    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private int maxSelectable = 1;
    private int orientation;
    private float thumbnailScale = 0.5f;
    private ImageEngine imageEngine;
    private boolean showPreview = true;

    SelectionCreator(Fragment fragment, Set<MimeType> mimeTypes) {
        this.fragment = fragment;
        this.mimeTypes = mimeTypes;
    }

    @NonNull public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }

    @NonNull
    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        this.maxSelectable = maxSelectable;
        return this;
    }

    @NonNull public SelectionCreator restrictOrientation(int orientation) { this.orientation = orientation; return this; }

    @NonNull
    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        this.thumbnailScale = scale;
        return this;
    }

    @NonNull public SelectionCreator imageEngine(@NonNull ImageEngine imageEngine) { this.imageEngine = imageEngine; return this; }

    @NonNull public SelectionCreator showPreview(boolean showPreview) { this.showPreview = showPreview; return this; }

    /** Opens the picker; the chosen items come back to the fragment's onActivityResult. */
    @SuppressWarnings("deprecation")
    public void forResult(int requestCode) {
        List<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) types.add(type.toString());
        // Matisse opens its own picker activity; this stub asks the system document picker
        // instead, and never reads countable, orientation, thumbnail scale, engine or preview.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.size() == 1 ? types.get(0) : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        // Results arrive as the system picker's data or ClipData URIs, not the extra
        // Matisse.obtainResult reads.
        fragment.startActivityForResult(intent, requestCode);
    }
}
