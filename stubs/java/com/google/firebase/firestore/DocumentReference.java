// Stand-in for Cloud Firestore's DocumentReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final DocumentKey key;
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
        this.key = new DocumentKey(new ResourcePath(collectionPath + "/" + id));
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, collectionPath + "/" + id + "/" + name);
    }

    public DocumentKey getKey() {
        return key;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.documents(collectionPath).get(id)));
    }

    /** Replaces the document with the data: a Map, or an object whose public fields and getters are read by name. */
    public Task<Void> set(Object data) {
        firestore.write(collectionPath, id, fields(data));
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }

    private static Map<String, Object> fields(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Any key becomes its string here, where Firestore rejects maps whose keys are not
                // Strings.
                fields.put(entry.getKey().toString(), value(entry.getValue()));
            }
            return fields;
        }
        try {
            for (Field field : data.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.put(field.getName(), value(field.get(data)));
                }
            }
            // Counts only get-prefixed getters, while Firestore's mapper also reads boolean
            // is-getters and follows @Exclude and @PropertyName, which change nothing here.
            for (Method getter : data.getClass().getMethods()) {
                String name = getter.getName();
                if (name.startsWith("get") && name.length() > 3 && getter.getParameterCount() == 0
                        && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
                    fields.putIfAbsent(Character.toLowerCase(name.charAt(3)) + name.substring(4), value(getter.invoke(data)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + data.getClass().getName(), e);
        }
        return fields;
    }

    /** Whole numbers are kept as Long and the others as Double, as Firestore stores them. */
    static Object value(Object value) {
        // Converts only the value itself; nested maps, lists and objects pass through unchanged,
        // whereas Firestore converts them all the way down.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }
}
