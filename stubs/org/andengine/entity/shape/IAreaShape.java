/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a shape with a
 * width and a height.
 */
package org.andengine.entity.shape;

public interface IAreaShape extends IShape {

    float getWidth();

    float getHeight();

    float getWidthScaled();
}
