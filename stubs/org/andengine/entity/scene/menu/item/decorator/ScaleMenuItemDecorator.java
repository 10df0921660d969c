// Stand-in for AndEngine's ScaleMenuItemDecorator: takes the item's size and id, and its scale while selected or not.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;

public class ScaleMenuItemDecorator extends Shape implements IMenuItem {
    private final IMenuItem mMenuItem;
    private final float mSelectedScale, mUnselectedScale;

    /**
     * Copies the size and position once and never draws or moves the wrapped item; AndEngine
     * forwards every call to it.
     */
    public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
        super(pMenuItem.getX(), pMenuItem.getY(), pMenuItem.getWidth(), pMenuItem.getHeight());
        mMenuItem = pMenuItem;
        mSelectedScale = pSelectedScale;
        mUnselectedScale = pUnselectedScale;
        mScaleX = mScaleY = pUnselectedScale;
    }

    @Override
    public int getID() {
        return mMenuItem.getID();
    }

    @Override
    public void onSelected() {
        setScale(mSelectedScale);
    }

    @Override
    public void onUnselected() {
        setScale(mUnselectedScale);
    }
}
