package com.alrorix.duckhunt.object;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that carries its own Text label at the same coordinates. The label is not attached as a
 * child; instead it is drawn by hand after the sprite in each managed draw. Position and scale
 * changes are passed on to the label so the two stay together.
 */
public class TextSprite extends Sprite {
   
        public Text mText;
		private Sprite mParent;

        public TextSprite(float pX, float pY, TextureRegion pTextureRegion, Font pFont, String pText,
                   VertexBufferObjectManager vbom)
        {
            super(pX,pY,pTextureRegion,vbom);
            mText=new Text(pX, pY, pFont, pText, vbom);         
        }
       
        @Override
    protected void onManagedDraw(final GLState pGL, final Camera pCamera) 
    {
        super.onManagedDraw(pGL, pCamera);
        if (mText != null)
        {
            // Drawn after the sprite so the text lies on top; without this call the text would not
            // appear at all, since it is not in the scene graph.
            mText.onDraw(pGL, pCamera);
        }
    }
   
    public void setParent(Sprite pParent)
    {
        // Only stored; nothing shown here reads it.
        this.mParent=pParent;
    }
   
    @Override
    public void setPosition(float pX, float pY)
    {
        super.setPosition(pX, pY);
        if (mText != null)
        {
            mText.setPosition(pX, pY);  
        }
    }
   
	@Override
	public void setScale(float pScale)
	{
		super.setScale(pScale);
		// No null check here, unlike setPosition; the constructor always creates mText first.
		this.mText.setScale(pScale);
	}
   
}
