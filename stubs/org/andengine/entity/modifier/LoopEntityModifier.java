// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mEntityModifier;

    /**
     * Only the endless form exists here; AndEngine's version also takes a loop count and a
     * listener.
     */
    public LoopEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifier = pEntityModifier;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
        float used = 0, step;
        do {
            step = mEntityModifier.onUpdate(pSecondsElapsed - used, pEntity);
            used += step;
            if (mEntityModifier.isFinished()) {
                mEntityModifier.reset();
            }
        } while (used < pSecondsElapsed && step > 0);
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mEntityModifier.reset();
    }
}
