// Stand-in for AndEngine's DelayModifier: only takes time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
    public DelayModifier(float pDuration) {
        super(pDuration, 0, 0);
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pValue) {
    }
}
