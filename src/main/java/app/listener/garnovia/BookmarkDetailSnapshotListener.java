package app.listener.garnovia;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;

import d.d.d.v.a0;
import d.d.d.v.d_2;
import d.d.d.v.j0.b1;
import d.d.d.v.j0.m0;
import d.d.d.v.j0.p;
import d.d.d.v.j_2;
import d.d.d.v.n;
import d.d.d.v.u;
import d.d.d.v.z;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMBabDetailActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Removes rows from the open folder's list as their documents are deleted; added and modified
 * documents leave the list unchanged.
 */
public class BookmarkDetailSnapshotListener implements j_2 {

    public final GarnoviaBMBabDetailActivity activity;

    public BookmarkDetailSnapshotListener(GarnoviaBMBabDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object snapshots, n error) {
        a0 value = (a0) snapshots;
        // An error is only logged; the list keeps its current rows.
        if (error != null) {
            Log.w("TAG", "listen:error", error);
        } else {
            d.d.d.v.l0.d_2 lastDocument = null;
            // Metadata changes are excluded, so the check below never throws.
            u metadataChanges = u.EXCLUDE;
            if (u.INCLUDE.equals(metadataChanges) && value.e.h) {
                throw new IllegalArgumentException("To include metadata changes with your document changes, you must also pass MetadataChanges.INCLUDE to addSnapshotListener().");
            }
            // Build the document change list once and cache it on the snapshot
            if (value.g == null || value.h != metadataChanges) {
                FirebaseFirestore firestore = value.f;
                b1 viewSnapshot = value.e;
                d_2.a_2 removedType = d_2.a_2.REMOVED;
                d_2.a_2 addedType = d_2.a_2.ADDED;
                ArrayList<d_2> changes = new ArrayList<>();
                // With c empty, every change must be an addition in ascending order; each gets old
                // index -1 and new index 0, 1, 2 in turn.
                if (viewSnapshot.c.isEmpty()) {
                    int index = 0;
                    for (p change : viewSnapshot.d_4) {
                        d.d.d.v.l0.d_2 document = change.b;
                        z snapshot = z.d(firestore, document, viewSnapshot.e, viewSnapshot.f.contains(document.a));
                        d.d.d.v.o0.a_2.c(change.a == p.a_2.ADDED, "Invalid added event for first snapshot");
                        d.d.d.v.o0.a_2.c(lastDocument == null || ((m0.b_2) viewSnapshot.a.b()).compare(lastDocument, document) < 0,
                                "Got added events in wrong order");
                        changes.add(new d_2(snapshot, addedType, -1, index));
                        index++;
                        lastDocument = document;
                    }
                } else {
                    // Otherwise the set is updated change by change, so each index reflects the
                    // changes before it; metadata-only changes are skipped.
                    d.d.d.v.l0.i_2 documentSet = viewSnapshot.c;
                    for (p change : viewSnapshot.d_4) {
                        if (change.a == p.a_2.METADATA) {
                            continue;
                        }
                        d.d.d.v.l0.d_2 document = change.b;
                        z snapshot = z.d(firestore, document, viewSnapshot.e, viewSnapshot.f.contains(document.a));
                        // Ordinal 0 maps to REMOVED, 1 to ADDED, and 2 or 3 to MODIFIED; any other
                        // value throws.
                        int ordinal = change.a.ordinal();
                        d_2.a_2 type;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3) {
                                    throw new IllegalArgumentException("Unknown view change type: " + change.a);
                                }
                                type = d_2.a_2.MODIFIED;
                            } else {
                                type = addedType;
                            }
                        } else {
                            type = removedType;
                        }
                        int oldIndex;
                        // Only non-additions have an old index; an addition keeps -1.
                        if (type != addedType) {
                            oldIndex = documentSet.e(document.a);
                            d.d.d.v.o0.a_2.c(oldIndex >= 0, "Index for document not found");
                            documentSet = documentSet.f(document.a);
                        } else {
                            oldIndex = -1;
                        }
                        int newIndex;
                        // Only non-removals have a new index; a removal keeps -1.
                        if (type != removedType) {
                            documentSet = documentSet.c(document);
                            newIndex = documentSet.e(document.a);
                            d.d.d.v.o0.a_2.c(newIndex >= 0, "Index for document not found");
                        } else {
                            newIndex = -1;
                        }
                        changes.add(new d_2(snapshot, type, oldIndex, newIndex));
                    }
                }
                // The list is cached together with the metadata mode, so a later call with the
                // same mode reuses it.
                value.g = Collections.unmodifiableList(changes);
                value.h = metadataChanges;
            }
            for (d_2 dc : value.g) {
                switch (dc.a) {
                    case ADDED:
                    case MODIFIED:
                        break;
                    case REMOVED:
                        // The removed id's place in indexList is also its row in babList, since
                        // both lists are kept aligned.
                        int remove = activity.indexList.indexOf(dc.b.b("id").intValue());
                        activity.babList.remove(remove);
                        // remove is an int, so this removes by index; an Integer would remove by
                        // value instead.
                        activity.indexList.remove(remove);
                        activity.adapter.d(remove);
                        activity.adapter.a.c(remove, activity.babList.size());
                        break;
                }
            }
        }
    }
}
