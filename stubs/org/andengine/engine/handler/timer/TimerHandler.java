// Stand-in for AndEngine's TimerHandler: calls back once its time has passed, at most once an update.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTriggered;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mTriggered) {
            return;
        }
        mSecondsElapsed += pSecondsElapsed;
        // Fires at most once per update; the real auto-reset TimerHandler loops, calling back once
        // per elapsed period.
        if (mSecondsElapsed >= mTimerSeconds) {
            mSecondsElapsed -= mTimerSeconds;
            mTriggered = !mAutoReset;
            mTimerCallback.onTimePassed(this);
        }
    }

    public void reset() {
        mTriggered = false;
        mSecondsElapsed = 0;
    }
}
