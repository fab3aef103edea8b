package com.quavonor.sdrl.topology.tiles;

import com.quavonor.sdrl.topology.AreaTile;

/**
 * Represents a 'Floor Tile'. A floor tile has no collision and walkable.
 */
public class FloorTile extends AreaTile {

    public FloorTile() {
        // Walkable, so units can pass through it and see through it.
        super(7, '.', false);
    }

}
