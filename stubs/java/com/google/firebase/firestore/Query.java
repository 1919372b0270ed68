// Stand-in for Cloud Firestore's Query: equality filters and one ordering over a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> filters = new LinkedHashMap<>();
    private String orderField;
    private Direction direction;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.filters.putAll(filters);
        query.orderField = orderField;
        query.direction = direction;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filters.put(field, DocumentReference.value(value));
        return query;
    }

    /** Orders by the field; documents without it are left out, as Firestore does. */
    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    /**
     * Unlike Firestore, whose get() task completes later, this task is already complete and the
     * documents are read at this call.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = documents();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(document, DocumentChange.Type.ADDED));
        }
        return Tasks.forResult(new QuerySnapshot(documents, changes));
    }

    /**
     * Hands the listener the matching documents now and again after each write that changes them,
     * on the main looper, each time with the changes (ADDED, MODIFIED, REMOVED) since the last.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Map<String, QueryDocumentSnapshot> shown = new LinkedHashMap<>();
        Runnable refresh = new Runnable() {
            boolean first = true;

            @Override
            public void run() {
                List<QueryDocumentSnapshot> documents = documents();
                Map<String, QueryDocumentSnapshot> now = new LinkedHashMap<>();
                for (QueryDocumentSnapshot document : documents) {
                    now.put(document.getId(), document);
                }
                List<DocumentChange> changes = new ArrayList<>();
                for (Map.Entry<String, QueryDocumentSnapshot> old : shown.entrySet()) {
                    if (!now.containsKey(old.getKey())) {
                        changes.add(new DocumentChange(old.getValue(), DocumentChange.Type.REMOVED));
                    }
                }
                for (Map.Entry<String, QueryDocumentSnapshot> document : now.entrySet()) {
                    QueryDocumentSnapshot old = shown.get(document.getKey());
                    if (old == null) {
                        changes.add(new DocumentChange(document.getValue(), DocumentChange.Type.ADDED));
                    } else if (!old.data.equals(document.getValue().data)) {
                        changes.add(new DocumentChange(document.getValue(), DocumentChange.Type.MODIFIED));
                    }
                }
                if (changes.isEmpty() && !first) {
                    return;
                }
                first = false;
                shown.clear();
                shown.putAll(now);
                QuerySnapshot snapshot = new QuerySnapshot(documents, changes);
                TaskExecutors.MAIN_THREAD.execute(() -> {
                    if (firestore.listeners.contains(this)) {
                        listener.onEvent(snapshot, null);
                    }
                });
            }
        };
        firestore.listeners.add(refresh);
        refresh.run();
        return () -> firestore.listeners.remove(refresh);
    }

    /** The matching documents: in id order, then in the field's order when one is given. */
    private List<QueryDocumentSnapshot> documents() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
            Map<String, Object> fields = document.getValue();
            boolean matches = orderField == null || fields.containsKey(orderField);
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                matches &= Objects.equals(fields.get(filter.getKey()), filter.getValue());
            }
            if (matches) {
                documents.add(new QueryDocumentSnapshot(new DocumentKey(new ResourcePath(path + "/" + document.getKey())), fields));
            }
        }
        if (orderField != null) {
            // Unlike Firestore, which orders values of different types (a Long and a String, or a
            // Long and a Double) by a fixed type order, this cast comparison throws
            // ClassCastException on them.
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<QueryDocumentSnapshot> order = Comparator.comparing(document -> (Comparable) document.data.get(orderField),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            // Documents with equal values keep ascending id order even when descending, whereas
            // Firestore orders such ties by id in the same direction as the last orderBy.
            documents.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return documents;
    }
}
