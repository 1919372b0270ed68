// Stand-in for the Realtime Database's DatabaseReference: reads its path from firebase_database.json (stubs/data).
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.server.ContentServer;

/**
 * Each read loads the tree, with "${content.server.address}" replaced by the content server
 * stand-in's address, and hands the listener the node at this path on the main looper (null
 * value where the path has no node). A tree that can't be read cancels the read.
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        // The name is not checked, though the Realtime Database throws DatabaseException for '.',
        // '#', '$', '[' or ']'.
        return new DatabaseReference(path + "/" + name);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        try (InputStream in = DatabaseReference.class.getResourceAsStream("/firebase_database.json")) {
            String tree = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("${content.server.address}", ContentServer.address());
            snapshot = new DataSnapshot(new JSONObject(tree)).child(path);
        } catch (IOException | JSONException e) {
            DatabaseError error = new DatabaseError(e.toString());
            TaskExecutors.MAIN_THREAD.execute(() -> listener.onCancelled(error));
            return;
        }
        TaskExecutors.MAIN_THREAD.execute(() -> listener.onDataChange(snapshot));
    }
}
