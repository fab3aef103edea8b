package com.quavonor.sdrl.topology.tiles;

import com.quavonor.sdrl.topology.AreaTile;

/**
 * Represents a 'Door Tile'. A door tile has no collision and is walkable.
 */
public class DoorTile extends AreaTile {

    public DoorTile() {
        // Walkable, so units can pass through it and see through it.
        super(3, '/', false);
    }

}
