/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): makes fixtures
 * and bodies in a physics world (pixels to metres at 32 a metre).
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.math.MathUtils;

public class PhysicsFactory {

    private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    /** A circle at the shape's centre, as wide as the shape (scale included). */
    public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape,
            BodyType pBodyType, FixtureDef pFixtureDef) {
        float[] center = pAreaShape.getSceneCenterCoordinates();
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(center[0] / RATIO, center[1] / RATIO);
        bodyDef.angle = MathUtils.degToRad(((Entity) pAreaShape).getRotation());
        Body body = pPhysicsWorld.createBody(bodyDef);
        CircleShape circle = new CircleShape();
        circle.setRadius(pAreaShape.getWidthScaled() / 2 / RATIO);
        pFixtureDef.shape = circle;
        body.createFixture(pFixtureDef);
        circle.dispose();
        return body;
    }

    /** A static edge from the line's first point to its second. */
    public static Body createLineBody(PhysicsWorld pPhysicsWorld, Line pLine, FixtureDef pFixtureDef) {
        float[] p1 = pLine.convertLocalToSceneCoordinates(0, 0);
        float[] p2 = pLine.convertLocalToSceneCoordinates(pLine.getX2() - pLine.getX1(),
                pLine.getY2() - pLine.getY1());
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.StaticBody;
        Body body = pPhysicsWorld.createBody(bodyDef);
        EdgeShape edge = new EdgeShape();
        edge.set(p1[0] / RATIO, p1[1] / RATIO, p2[0] / RATIO, p2[1] / RATIO);
        pFixtureDef.shape = edge;
        body.createFixture(pFixtureDef);
        edge.dispose();
        return body;
    }
}
