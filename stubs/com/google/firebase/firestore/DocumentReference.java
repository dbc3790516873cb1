/*
 * Stand-in for a Cloud Firestore document (see FirebaseFirestore). Writes are checked as Firestore
 * checks them: a value of a type it cannot store, or a document over 1 MiB once merged, fails the
 * write.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {

    private static final long MAX_DOCUMENT_BYTES = 1048576;

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            return Tasks.forResult(new DocumentSnapshot(this, firestore.documents.get(path)));
        }
    }

    public Task<Void> set(Map<String, Object> data) {
        return write(data, false);
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        return write(data, options.merge);
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        return Tasks.forResult(null);
    }

    private Task<Void> write(Map<String, Object> data, boolean merge) {
        // Firestore throws this IllegalArgumentException from set itself; this stub returns it in
        // a failed Task instead.
        if (size(data) < 0) {
            return Tasks.forException(new IllegalArgumentException("Invalid data. Unsupported type (found in " + path + ")"));
        }
        synchronized (firestore.documents) {
            Map<String, Object> stored = merge ? firestore.documents.get(path) : null;
            stored = stored == null ? new HashMap<>() : new HashMap<>(stored);
            stored.putAll(data);
            // Only the fields are counted. Firestore also adds the document name's size and 32
            // bytes, so a document slightly under 1 MiB that passes here can be rejected by
            // Firestore.
            if (size(stored) > MAX_DOCUMENT_BYTES) {
                return Tasks.forException(new IllegalArgumentException(
                        "INVALID_ARGUMENT: " + path + " cannot be written because its size exceeds the maximum allowed size"));
            }
            firestore.documents.put(path, stored);
        }
        return Tasks.forResult(null);
    }

    /**
     * A value's stored size as Firestore counts it (text in UTF-8 plus one byte, eight bytes a
     * number), or -1 for a type Firestore cannot store.
     */
    private static long size(Object value) {
        if (value instanceof Map || value instanceof List) {
            long total = 0;
            for (Object item : value instanceof Map ? ((Map<?, ?>) value).entrySet() : (List<?>) value) {
                long itemSize = item instanceof Map.Entry
                        ? size(((Map.Entry<?, ?>) item).getValue()) + size(String.valueOf(((Map.Entry<?, ?>) item).getKey())) : size(item);
                if (itemSize < 0) {
                    return -1;
                }
                total += itemSize;
            }
            return total;
        }
        if (value instanceof String) {
            return ((String) value).getBytes(StandardCharsets.UTF_8).length + 1;
        }
        if (value == null || value instanceof Boolean) {
            return 1;
        }
        return value instanceof Number || value instanceof Date ? 8 : -1;
    }
}
