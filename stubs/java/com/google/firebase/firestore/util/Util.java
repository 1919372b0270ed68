// Stand-in for Cloud Firestore's Util.
package com.google.firebase.firestore.util;

import java.security.SecureRandom;

public class Util {
    private static final String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /** A new random document id of 20 letters and digits. */
    public static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int index = 0; index < 20; index++) {
            id.append(characters.charAt(random.nextInt(characters.length())));
        }
        return id.toString();
    }
}
