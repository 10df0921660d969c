// Stand-in for AndEngine's IEntityModifier: onUpdate returns the seconds it used.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    float onUpdate(float pSecondsElapsed, IEntity pEntity);

    boolean isFinished();

    void reset();
}
