// Stand-in for AndEngine's ITexture: loading only marks it loaded.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    void unload();

    boolean isLoadedToHardware();
}
