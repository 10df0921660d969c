// Stand-in for AndEngine's RatioResolutionPolicy: a type only, the surface is stretched to the camera.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
