// Stand-in for AndEngine's GLState: no OpenGL; the calls do nothing.
package org.andengine.opengl.util;

public class GLState {
    public void pushModelViewGLMatrix() {
    }

    public void popModelViewGLMatrix() {
    }

    public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
    }

    public void enableDither() {
    }
}
