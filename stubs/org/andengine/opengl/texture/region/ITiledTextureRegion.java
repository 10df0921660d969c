// Stand-in for AndEngine's ITiledTextureRegion: the size is one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
}
