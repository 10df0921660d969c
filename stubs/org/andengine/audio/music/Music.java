// Stand-in for AndEngine's Music: no audio device; it keeps the playing, looping and volume state.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying, mLooping;
    private float mVolume = 1;

    Music() {
    }

    public void play() {
        mPlaying = true;
    }

    public void stop() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }
}
