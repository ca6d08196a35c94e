/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a physics world
 * stepped in fixed steps of 1/stepsPerSecond s, as many as the elapsed time holds.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

    private final float mTimeStep;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep,
            int pVelocityIterations, int pPositionIterations) {
        super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
        mTimeStep = 1.0f / pStepsPerSecond;
    }

    @Override
    protected void step(float pSecondsElapsed) {
        mSecondsElapsedAccumulator += pSecondsElapsed;
        while (mSecondsElapsedAccumulator >= mTimeStep) {
            super.step(mTimeStep);
            mSecondsElapsedAccumulator -= mTimeStep;
        }
    }
}
