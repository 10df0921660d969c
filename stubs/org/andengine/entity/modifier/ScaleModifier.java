// Stand-in for AndEngine's ScaleModifier: runs the scale from pFrom to pTo.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    public ScaleModifier(float pDuration, float pFrom, float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pValue) {
        pEntity.setScale(pValue);
    }
}
