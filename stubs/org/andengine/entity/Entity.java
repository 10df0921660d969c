// Stand-in for AndEngine's Entity: children, position, size, scale, alpha, colour, visibility, z-order, user data, modifiers and update handlers; drawing only walks the tree.
package org.andengine.entity;

import android.graphics.Color;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Entity implements IEntity {
    protected float mX, mY, mWidth, mHeight;
    protected float mScaleX = 1, mScaleY = 1, mAlpha = 1;
    protected int mColor = Color.WHITE;
    protected boolean mVisible = true, mIgnoreUpdate;
    protected int mZIndex;
    protected Object mUserData;
    protected IEntity mParent;
    private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setX(float pX) {
        mX = pX;
    }

    public void setY(float pY) {
        mY = pY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getWidthScaled() {
        return mWidth * mScaleX;
    }

    public float getHeightScaled() {
        return mHeight * mScaleY;
    }

    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public void setColor(int pColor) {
        mColor = pColor;
    }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        mColor = Color.argb(Math.round(pAlpha * 255), Math.round(pRed * 255), Math.round(pGreen * 255), Math.round(pBlue * 255));
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public void setZIndex(int pZIndex) {
        mZIndex = pZIndex;
    }

    public Object getUserData() {
        return mUserData;
    }

    public void setUserData(Object pUserData) {
        mUserData = pUserData;
    }

    public void setParent(IEntity pParent) {
        mParent = pParent;
    }

    /**
     * No parent check here. AndEngine throws IllegalStateException when the entity already has a
     * parent, but this stub simply adds it again.
     */
    public void attachChild(IEntity pEntity) {
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(IEntity pEntity) {
        final boolean removed = mChildren.remove(pEntity);
        if (removed) {
            pEntity.setParent(null);
        }
        return removed;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public void sortChildren() {
        Collections.sort(mChildren, new Comparator<IEntity>() {
            @Override
            public int compare(IEntity pA, IEntity pB) {
                return Integer.compare(pA.getZIndex(), pB.getZIndex());
            }
        });
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    public void resetEntityModifiers() {
        for (IEntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    public void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (IEntity child : new ArrayList<IEntity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * No culling test here. AndEngine also skips culled entities when culling is enabled, but this
     * stub draws whenever the entity is visible.
     */
    public void onDraw(GLState pGLState, Camera pCamera) {
        if (mVisible) {
            onManagedDraw(pGLState, pCamera);
        }
    }

    protected void preDraw(GLState pGLState, Camera pCamera) {
    }

    /**
     * AndEngine applies the entity's transformations here and draws the entity itself; this stub
     * only calls preDraw and walks the children.
     */
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        preDraw(pGLState, pCamera);
        for (IEntity child : new ArrayList<IEntity>(mChildren)) {
            child.onDraw(pGLState, pCamera);
        }
    }
}
