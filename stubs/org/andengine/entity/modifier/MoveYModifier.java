// Stand-in for AndEngine's MoveYModifier: runs the y position from pFrom to pTo.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {
    public MoveYModifier(float pDuration, float pFrom, float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pValue) {
        pEntity.setY(pValue);
    }
}
