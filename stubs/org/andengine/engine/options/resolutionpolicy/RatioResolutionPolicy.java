/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): keeps the
 * surface at a fixed aspect ratio (not applied here).
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
