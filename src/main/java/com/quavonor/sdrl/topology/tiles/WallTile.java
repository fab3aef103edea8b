package com.quavonor.sdrl.topology.tiles;

import com.quavonor.sdrl.topology.AreaTile;

/**
 * Represents a 'Wall Tile'. A wall tile has collision.
 */
public class WallTile extends AreaTile {

    public WallTile() {
        // Blocks both movement and line of sight.
        super(8, '#', true);
    }

}
