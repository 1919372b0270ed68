// Stand-in for Cloud Firestore's DocumentReference under its other spelling (d.d.d.v.h).
package d.d.d.v;

public interface h extends h_2 {
}
