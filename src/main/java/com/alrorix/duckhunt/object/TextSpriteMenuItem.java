/*
 * Menu item built on TextSprite that reports a fixed ID to the menu. It starts at (0,0), so its
 * place comes from later setPosition calls, which also move the label. Selecting or unselecting it
 * changes nothing on screen.
 */
package com.alrorix.duckhunt.object;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextSpriteMenuItem extends TextSprite implements IMenuItem {
 
 private final int mID;
 
 public TextSpriteMenuItem(int pID, TextureRegion pTextureRegion, Font pFont, String pText,
                   VertexBufferObjectManager vbom) {
  super(0, 0, pTextureRegion, pFont, pText, vbom);
  this.mID = pID;
 }
 
 @Override
 public int getID() {
  return mID;
 }
 
 @Override
 public void onSelected() {
 }
 
 @Override
 public void onUnselected() {
 }
}
