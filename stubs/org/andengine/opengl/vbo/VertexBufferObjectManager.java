// Stand-in for AndEngine's VertexBufferObjectManager: a type only.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
