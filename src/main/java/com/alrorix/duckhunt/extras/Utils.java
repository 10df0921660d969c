package com.alrorix.duckhunt.extras;

/**
 * State shared across scenes.
 */
public class Utils {
    /**
     * The room of a shared game; empty for a single game.
     */
    public static String roomID = "";
}
