// Stand-in for AndEngine's single-value span modifiers: a value runs from pFrom to pTo over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration, mFrom, mTo;
    private float mSecondsElapsed;
    private boolean mFinished;

    protected EntityModifier(float pDuration, float pFrom, float pTo) {
        mDuration = pDuration;
        mFrom = pFrom;
        mTo = pTo;
    }

    protected abstract void onSetValue(IEntity pEntity, float pValue);

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
        if (mFinished) {
            return 0;
        }
        final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        // No ease function can be given, so this stub always interpolates linearly, while
        // AndEngine's span modifiers also accept one.
        onSetValue(pEntity, mDuration <= 0 ? mTo : mFrom + (mTo - mFrom) * mSecondsElapsed / mDuration);
        mFinished = mSecondsElapsed >= mDuration;
        return used;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mFinished = false;
    }
}
