/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a scene
 * background; nothing is drawn.
 */
package org.andengine.entity.scene.background;

public interface IBackground {
}
