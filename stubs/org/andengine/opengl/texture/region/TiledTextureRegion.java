// Stand-in for AndEngine's TiledTextureRegion: equal tiles side by side.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileCount;

    /**
     * Keeps only tile size and count, not AndEngine's per-tile regions.
     */
    public TiledTextureRegion(ITexture pTexture, float pTileWidth, float pTileHeight, int pTileCount) {
        super(pTexture, 0, 0, pTileWidth, pTileHeight);
        mTileCount = pTileCount;
    }

    @Override
    public int getTileCount() {
        return mTileCount;
    }
}
