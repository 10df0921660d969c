// Stand-in for AndEngine's MenuScene: stacks its items in the middle of the camera; a touch that lifts on an item clicks it.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class MenuScene extends CameraScene {
    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }

    private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(Camera pCamera) {
        super(pCamera);
    }

    public void addMenuItem(IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild(pMenuItem);
        registerTouchArea(pMenuItem);
    }

    public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
        mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    /**
     * Places the items at once with no animation; AndEngine's default animator also fades them in.
     */
    public void buildAnimations() {
        float height = 0;
        for (IMenuItem menuItem : mMenuItems) {
            height += menuItem.getHeight();
        }
        float top = (mCamera.getHeight() + height) / 2;
        for (IMenuItem menuItem : mMenuItems) {
            menuItem.setPosition(mCamera.getWidth() / 2, top - menuItem.getHeight() / 2);
            top -= menuItem.getHeight();
        }
    }

    @Override
    protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
        final IMenuItem menuItem = (IMenuItem) pTouchArea;
        // Only press and lift are handled; AndEngine also reacts to moves and cancels, selecting
        // or unselecting the item.
        if (pSceneTouchEvent.isActionDown()) {
            if (mSelectedMenuItem != null) {
                mSelectedMenuItem.onUnselected();
            }
            mSelectedMenuItem = menuItem;
            menuItem.onSelected();
        } else if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
            menuItem.onUnselected();
            mSelectedMenuItem = null;
            return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem,
                    pSceneTouchEvent.getX() - menuItem.getX() + menuItem.getWidth() / 2, pSceneTouchEvent.getY() - menuItem.getY() + menuItem.getHeight() / 2);
        }
        return true;
    }
}
