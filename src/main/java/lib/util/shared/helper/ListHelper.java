/*
 * Opens the database before handing back a new empty list, so the caller can query and fill in one
 * step. Each call gives a fresh list.
 */
package lib.util.shared.helper;

import app.common.DatabaseHelper;

import java.util.ArrayList;

/**
 * Readies an offline list: opens the bundled database, so its database handle can be queried, and
 * gives the empty list to fill from it.
 */
public class ListHelper {

    public static <T> ArrayList<T> prepareList(DatabaseHelper database) {
        database.openDatabase();
        return new ArrayList<>();
    }
}
