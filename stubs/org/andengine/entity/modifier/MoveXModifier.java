// Stand-in for AndEngine's MoveXModifier: runs the x position from pFrom to pTo.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
    public MoveXModifier(float pDuration, float pFrom, float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pValue) {
        pEntity.setX(pValue);
    }
}
