// Stand-in for AndEngine's FontFactory: opens the font asset (a missing one fails) and makes a Font of its size.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

import java.io.IOException;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize,
                                             boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
        try {
            pAssetManager.open(sAssetBasePath + pAssetPath).close();
        } catch (IOException e) {
            throw new RuntimeException("Font asset not found: " + sAssetBasePath + pAssetPath, e);
        }
        return new Font(pSize);
    }
}
