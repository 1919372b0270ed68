// Stand-in for Cloud Firestore's Util under the spelling the code calls (d.d.d.v.o0.w).
package d.d.d.v.o0;

import java.security.SecureRandom;

public class w {
    private static final String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /** autoId(): a new random document id of 20 letters and digits. */
    public static String a() {
        StringBuilder id = new StringBuilder();
        for (int index = 0; index < 20; index++) {
            id.append(characters.charAt(random.nextInt(characters.length())));
        }
        return id.toString();
    }
}
