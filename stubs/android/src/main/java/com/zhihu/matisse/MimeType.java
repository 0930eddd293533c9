// Stand-in for Matisse (com.zhihu.matisse), which Maven Central does not serve: the media types a
// picker may offer.
package com.zhihu.matisse;

import androidx.annotation.NonNull;
import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"), MKV("video/x-matroska"), WEBM("video/webm"), TS("video/mp2ts"), AVI("video/avi");

    /**
     * Only the MIME name is kept; Matisse's enum also keeps each type's file extensions.
     */
    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @NonNull
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    @NonNull
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @NonNull
    @Override
    public String toString() {
        return mimeTypeName;
    }
}
