/*
 * Holds an empty static exit hook; calling it has no effect.
 */
package id.dev.bukhari;

/**
 * The home screen's exit step. finish() follows it, so nothing is left to do here.
 */
public class BackPressHelper {

    public static void onExit() {
    }
}
