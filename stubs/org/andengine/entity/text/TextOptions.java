// Stand-in for AndEngine's TextOptions: the alignment is not drawn.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    public TextOptions() {
    }

    public TextOptions(HorizontalAlign pHorizontalAlign) {
    }
}
