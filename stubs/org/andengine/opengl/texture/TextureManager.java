// Stand-in for AndEngine's TextureManager: a type only.
package org.andengine.opengl.texture;

public class TextureManager {
}
