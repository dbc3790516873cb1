/*
 * Stand-in for a Cloud Firestore document (see FirebaseFirestore). Values are checked as Firestore
 * checks them: a value of a type it cannot store fails the write.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {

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

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore.documents) {
            if (!firestore.documents.containsKey(path)) {
                return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
            }
            return write(data, true);
        }
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        return Tasks.forResult(null);
    }

    private Task<Void> write(Map<String, Object> data, boolean merge) {
        for (Object value : data.values()) {
            if (!isSupported(value)) {
                return Tasks.forException(new IllegalArgumentException(
                        "Invalid data. Unsupported type: " + value.getClass().getName() + " (found in " + path + ")"));
            }
        }
        synchronized (firestore.documents) {
            Map<String, Object> stored = merge ? firestore.documents.get(path) : null;
            stored = stored == null ? new HashMap<>() : new HashMap<>(stored);
            stored.putAll(data);
            firestore.documents.put(path, stored);
        }
        return Tasks.forResult(null);
    }

    private static boolean isSupported(Object value) {
        if (value instanceof List) {
            for (Object item : (List) value) {
                if (!isSupported(item)) {
                    return false;
                }
            }
            return true;
        }
        if (value instanceof Map) {
            for (Object item : ((Map) value).values()) {
                if (!isSupported(item)) {
                    return false;
                }
            }
            return true;
        }
        return value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Date;
    }
}
