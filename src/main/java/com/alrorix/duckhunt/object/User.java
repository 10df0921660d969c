package com.alrorix.duckhunt.object;

/**
 * A player of a shared game, as GameScene keys them by name.
 */
public class User {
}
