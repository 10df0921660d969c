// Stand-in for AndEngine's IUpdateHandler.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
