// Stand-in for AndEngine's FontManager: a type only.
package org.andengine.opengl.font;

public class FontManager {
}
