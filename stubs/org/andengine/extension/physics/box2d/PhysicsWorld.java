/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the Box2D world:
 * a real libgdx World, stepped by the elapsed time on each update, after which the connectors move
 * their shapes.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

    static {
        GdxNativesLoader.load();
    }

    protected final World mWorld;
    private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
    private final int mVelocityIterations;
    private final int mPositionIterations;

    public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations,
            int pPositionIterations) {
        mWorld = new World(pGravity, pAllowSleep);
        mVelocityIterations = pVelocityIterations;
        mPositionIterations = pPositionIterations;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        step(pSecondsElapsed);
        mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }

    protected void step(float pTimeStep) {
        mWorld.step(pTimeStep, mVelocityIterations, mPositionIterations);
    }

    /** As in AndEngine, this resets nothing in the world itself. */
    @Override
    public void reset() {
    }

    public void clearForces() {
        mWorld.clearForces();
    }

    public Body createBody(BodyDef pBodyDef) {
        return mWorld.createBody(pBodyDef);
    }

    public void destroyBody(Body pBody) {
        mWorld.destroyBody(pBody);
    }

    public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectorManager.add(pPhysicsConnector);
    }

    public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectorManager.remove(pPhysicsConnector);
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() {
        return mPhysicsConnectorManager;
    }
}
