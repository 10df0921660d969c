// Stand-in for AndEngine's debug-draw extension: an entity that draws nothing.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
    public DebugRenderer(PhysicsWorld pPhysicsWorld, VertexBufferObjectManager pVertexBufferObjectManager) {
    }
}
