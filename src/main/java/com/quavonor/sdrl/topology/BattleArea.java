package com.quavonor.sdrl.topology;

/**
 * Represents a battle area. Consists of 'area tiles' and defined methods for set/get of tiles.
 */
public class BattleArea {

	// Data
	private AreaTile[][] tiles;
	private int rows;
	private int columns;

	public BattleArea(int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
		// Every cell starts null, so each one must be set before sight or movement checks read it.
		tiles = new AreaTile[rows][columns];
	}

	public AreaTile getTile(int row, int column) {
		return tiles[row][column];
	}

	public void setTile(AreaTile tile, int row, int column) {
		tiles[row][column] = tile;
	}

	public int getRows() {
		return rows;
	}

	public int getColumns() {
		return columns;
	}

	/**
	 * Sight is limited to a Manhattan distance of 7. Within that range, any blocking tile on the
	 * walk back to the viewer hides the target. A viewer outside the grid sees nothing.
	 */
	public boolean canSee(int viewerRow, int viewerColumn, int targetRow, int targetColumn) {
		if ( (Math.abs(viewerColumn - targetColumn) + Math.abs(viewerRow - targetRow)) > 7
				|| viewerRow < 0 || viewerColumn < 0 || viewerRow >= rows || viewerColumn >= columns) {
			return false;
		}

		// Steps diagonally until one axis lines up, then straight. For example, a viewer at (0,0)
		// and a target at (3,1) give the steps (2,0), (1,0), (0,0). The target's own tile is never
		// tested. The viewer's tile is tested on the last step.
		while(targetRow != viewerRow || targetColumn != viewerColumn) {
			if (targetRow > viewerRow) {
				targetRow--;
			} else if (targetRow < viewerRow) {
				targetRow++;
			}

			if (targetColumn > viewerColumn) {
				targetColumn--;
			} else if (targetColumn < viewerColumn) {
				targetColumn++;
			}

			// There is no bounds check here. Every step lies between the two points, so the target
			// must be inside the grid; a viewer outside it was turned away above.
			if (getTile(targetRow, targetColumn).isBlockMovement()) {
				return false;
			}
		}

		return true;
	}

}
