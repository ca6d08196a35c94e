/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a shape that can
 * be touched.
 */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
}
