// Stand-in for AndEngine's HorizontalAlign.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
