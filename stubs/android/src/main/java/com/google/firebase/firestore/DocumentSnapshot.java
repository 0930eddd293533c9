// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which Maven Central does
// not serve: a read copy of one document.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    @Nullable private final Map<String, Object> data;

    DocumentSnapshot(String id, @Nullable Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull public String getId() { return id; }

    public boolean exists() { return data != null; }

    @Nullable public Map<String, Object> getData() { return data; }

    public boolean contains(@NonNull String field) { return data != null && data.containsKey(field); }

    @Nullable public Object get(@NonNull String field) { return data == null ? null : data.get(field); }

    @Nullable
    public String getString(@NonNull String field) {
        // Any non-null value is turned into text here, whereas Firestore throws when the field
        // does not hold a String.
        Object value = get(field);
        return value == null ? null : value.toString();
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        Object value = get(field);
        if (value == null) return null;
        if (value instanceof Boolean) return (Boolean) value;
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Boolean");
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Object value = get(field);
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).longValue();
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
    }
}
