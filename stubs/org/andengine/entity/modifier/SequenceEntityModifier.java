// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mEntityModifiers;
    private int mCurrent;

    /**
     * An empty array is accepted and counts as finished at once, while AndEngine throws
     * IllegalArgumentException for an empty sequence.
     */
    public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
        float used = 0;
        while (!isFinished() && used < pSecondsElapsed) {
            used += mEntityModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pEntity);
            if (mEntityModifiers[mCurrent].isFinished()) {
                mCurrent++;
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mCurrent >= mEntityModifiers.length;
    }

    @Override
    public void reset() {
        mCurrent = 0;
        for (IEntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }
}
