// Stand-in for AndEngine's IEntity (anchor-center: a position is the centre, in the parent's coordinates).
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

/**
 * Declares only part of AndEngine's IEntity; rotation and skew, among other members of the real
 * interface, are absent.
 */
public interface IEntity {
    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    float getWidthScaled();

    void setScale(float pScale);

    float getAlpha();

    void setAlpha(float pAlpha);

    boolean isVisible();

    void setVisible(boolean pVisible);

    void setIgnoreUpdate(boolean pIgnoreUpdate);

    int getZIndex();

    void setZIndex(int pZIndex);

    Object getUserData();

    void setUserData(Object pUserData);

    void setParent(IEntity pParent);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void sortChildren();

    void registerEntityModifier(IEntityModifier pEntityModifier);

    void clearEntityModifiers();

    void resetEntityModifiers();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    void unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void clearUpdateHandlers();

    void onUpdate(float pSecondsElapsed);

    void onDraw(GLState pGLState, Camera pCamera);
}
