// Stand-in for AndEngine's AlphaModifier: runs the alpha from pFrom to pTo.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
    public AlphaModifier(float pDuration, float pFrom, float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pValue) {
        pEntity.setAlpha(pValue);
    }
}
