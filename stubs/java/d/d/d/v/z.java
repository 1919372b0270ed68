// Stand-in for Cloud Firestore's QueryDocumentSnapshot under the spelling the code calls (d.d.d.v.z).
package d.d.d.v;

import com.google.firebase.firestore.DocumentSnapshot;

import d.d.d.v.l0.g;

import java.util.Map;

public class z extends DocumentSnapshot {
    /** The document's key; b.d_4.v() is its id. */
    public final g b;

    public z(g key, Map<String, Object> data) {
        super(data);
        this.b = key;
    }

    /** getLong(String) */
    public Long b(String field) {
        Number value = (Number) data.get(field);
        return value == null ? null : value.longValue();
    }

    /** get(String, Class) */
    public <T> T c(String field, Class<T> valueType) {
        return valueType.cast(data.get(field));
    }
}
