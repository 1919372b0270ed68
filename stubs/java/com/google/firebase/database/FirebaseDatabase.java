// Stand-in for the Firebase Realtime Database: single-value reads of the JSON tree in firebase_database.json (stubs/data).
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // Makes a new object on each call, where Firebase returns the same instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
