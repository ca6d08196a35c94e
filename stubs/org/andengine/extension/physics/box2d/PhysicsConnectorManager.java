/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the connectors
 * of a physics world, updated after each step.
 */
package org.andengine.extension.physics.box2d;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;

import java.util.ArrayList;
import java.util.List;

public class PhysicsConnectorManager implements IUpdateHandler {

    private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<>();

    void add(PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectors.add(pPhysicsConnector);
    }

    void remove(PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectors.remove(pPhysicsConnector);
    }

    public PhysicsConnector findPhysicsConnectorByShape(IShape pShape) {
        for (PhysicsConnector connector : mPhysicsConnectors) {
            if (connector.getShape() == pShape) {
                return connector;
            }
        }
        return null;
    }

    /** Connectors unregistered by an earlier one during this pass are skipped. */
    @Override
    public void onUpdate(float pSecondsElapsed) {
        for (PhysicsConnector connector : mPhysicsConnectors.toArray(new PhysicsConnector[0])) {
            if (mPhysicsConnectors.contains(connector)) {
                connector.onUpdate(pSecondsElapsed);
            }
        }
    }

    @Override
    public void reset() {
    }
}
