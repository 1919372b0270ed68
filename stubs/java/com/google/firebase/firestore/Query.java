// Stand-in for Cloud Firestore's Query: equality filters and one ordering over a collection of the in-memory store.
package com.google.firebase.firestore;

import d.d.d.v.a0;
import d.d.d.v.d_2;
import d.d.d.v.j_2;
import d.d.d.v.l0.g;
import d.d.d.v.l0.n;
import d.d.d.v.y;
import d.d.d.v.z;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query implements y {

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

    /** whereEqualTo(String, Object) */
    public Query g(String field, Object value) {
        return whereEqualTo(field, value);
    }

    /** Orders by the field; documents without it are left out, as Firestore does. */
    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<z> documents = documents();
        List<d_2> changes = new ArrayList<>();
        for (z document : documents) {
            changes.add(new d_2(document, d_2.a_2.ADDED));
        }
        return Tasks.forResult(new QuerySnapshot(documents, changes));
    }

    /** get() */
    public Task<QuerySnapshot> b() {
        return get();
    }

    /**
     * Hands the listener the matching documents now and again after each write that changes them,
     * on the main looper, each time with the changes (ADDED, MODIFIED, REMOVED) since the last.
     */
    @Override
    public ListenerRegistration addSnapshotListener(j_2<a0> listener) {
        Map<String, z> shown = new LinkedHashMap<>();
        Runnable refresh = new Runnable() {
            boolean first = true;

            @Override
            public void run() {
                List<z> documents = documents();
                Map<String, z> now = new LinkedHashMap<>();
                for (z document : documents) {
                    now.put(document.b.d.v(), document);
                }
                List<d_2> changes = new ArrayList<>();
                for (Map.Entry<String, z> old : shown.entrySet()) {
                    if (!now.containsKey(old.getKey())) {
                        changes.add(new d_2(old.getValue(), d_2.a_2.REMOVED));
                    }
                }
                for (Map.Entry<String, z> document : now.entrySet()) {
                    z old = shown.get(document.getKey());
                    if (old == null) {
                        changes.add(new d_2(document.getValue(), d_2.a_2.ADDED));
                    } else if (!old.data.equals(document.getValue().data)) {
                        changes.add(new d_2(document.getValue(), d_2.a_2.MODIFIED));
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
                        listener.a(snapshot, null);
                    }
                });
            }
        };
        firestore.listeners.add(refresh);
        refresh.run();
        return () -> firestore.listeners.remove(refresh);
    }

    /** The matching documents: in id order, then in the field's order when one is given. */
    private List<z> documents() {
        List<z> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
            Map<String, Object> fields = document.getValue();
            boolean matches = orderField == null || fields.containsKey(orderField);
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                matches &= Objects.equals(fields.get(filter.getKey()), filter.getValue());
            }
            if (matches) {
                documents.add(new z(new g(new n(path + "/" + document.getKey())), fields));
            }
        }
        if (orderField != null) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<z> order = Comparator.comparing(document -> (Comparable) document.data.get(orderField),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            documents.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return documents;
    }
}
