// Stand-in for AndEngine's Font: a size; glyphs are not rendered.
package org.andengine.opengl.font;

public class Font {
    private final float mSize;

    Font(float pSize) {
        mSize = pSize;
    }

    public float getSize() {
        return mSize;
    }

    public void load() {
    }

    public void prepareLetters(char... pCharacters) {
    }
}
