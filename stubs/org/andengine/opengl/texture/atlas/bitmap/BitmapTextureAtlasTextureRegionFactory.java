// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the PNG header of their asset (a missing one is logged and has no size).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

import java.io.DataInputStream;
import java.io.IOException;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath) {
        return createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 0, 0);
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        int width = 0, height = 0;
        try (DataInputStream in = new DataInputStream(pContext.getAssets().open(sAssetBasePath + pAssetPath))) {
            // Skips the PNG signature and IHDR chunk length and type to read width and height, so
            // only PNG sizes come out right, unlike AndEngine, which decodes any bitmap.
            in.skipBytes(16);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            Debug.e("Failed loading Bitmap. AssetPath: " + sAssetBasePath + pAssetPath, e);
        }
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
        final TextureRegion region = createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath);
        return new TiledTextureRegion(pBitmapTextureAtlas, region.getWidth() / pTileColumns, region.getHeight() / pTileRows, pTileColumns * pTileRows);
    }
}
