/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): ties a shape to
 * a body: on each update the shape's centre and rotation follow the body.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.Shape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector implements IUpdateHandler {

    private final IShape mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;
    private final float mShapeHalfBaseWidth;
    private final float mShapeHalfBaseHeight;

    public PhysicsConnector(IShape pShape, Body pBody, boolean pUpdatePosition,
            boolean pUpdateRotation) {
        mShape = pShape;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
        boolean area = pShape instanceof IAreaShape;
        mShapeHalfBaseWidth = area ? ((IAreaShape) pShape).getWidth() / 2 : 0;
        mShapeHalfBaseHeight = area ? ((IAreaShape) pShape).getHeight() / 2 : 0;
    }

    public IShape getShape() {
        return mShape;
    }

    public Body getBody() {
        return mBody;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        Shape shape = (Shape) mShape;
        if (mUpdatePosition) {
            Vector2 position = mBody.getPosition();
            float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            shape.setPosition(position.x * ratio - mShapeHalfBaseWidth,
                    position.y * ratio - mShapeHalfBaseHeight);
        }
        if (mUpdateRotation) {
            shape.setRotation(MathUtils.radToDeg(mBody.getAngle()));
        }
    }

    @Override
    public void reset() {
    }
}
