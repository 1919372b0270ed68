// Stand-in for Cloud Firestore's FirebaseFirestoreException under the spelling the code calls (d.d.d.v.n).
package d.d.d.v;

public class n extends Exception {
}
