// Stand-in for AndEngine's MusicManager: a type only.
package org.andengine.audio.music;

public class MusicManager {
}
