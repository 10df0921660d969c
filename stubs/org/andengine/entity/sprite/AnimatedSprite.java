// Stand-in for AndEngine's AnimatedSprite: animate loops through the tiles, each shown for the given milliseconds.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    private long mFrameDuration;
    private float mAnimationSeconds;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * Only this looping form exists; AndEngine also offers frame lists, loop counts and a
     * listener.
     */
    public void animate(long pFrameDurationEach) {
        mFrameDuration = pFrameDurationEach;
        mAnimationSeconds = 0;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mFrameDuration > 0) {
            mAnimationSeconds += pSecondsElapsed;
            setCurrentTileIndex((int) (mAnimationSeconds * 1000 / mFrameDuration) % getTileCount());
        }
    }
}
