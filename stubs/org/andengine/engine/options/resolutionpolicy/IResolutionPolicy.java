/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): how the surface
 * is sized.
 */
package org.andengine.engine.options.resolutionpolicy;

/**
 * Declares no onMeasure.
 */
public interface IResolutionPolicy {
}
