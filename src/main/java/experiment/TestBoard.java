package experiment;

import java.util.HashSet;
import java.util.Set;

/**
 * A 4x4 grid where every cell is adjacent to its up, down, left and right neighbours. Targets
 * follow the rules of Board: an occupied cell is neither passed nor a target, and entering a room
 * cell ends the move.
 */
public class TestBoard {
	public static final int ROWS = 4;
	public static final int COLS = 4;
	private BoardCell[][] grid = new BoardCell[ROWS][COLS];
	private Set<BoardCell> targets;
	private Set<BoardCell> visited;

	public TestBoard() {
		for (int r = 0; r < ROWS; r++) {
			for (int c = 0; c < COLS; c++) {
				grid[r][c] = new BoardCell(r, c);
			}
		}
		// Each cell links to the neighbour above and to the left, and that neighbour links back
		for (int r = 0; r < ROWS; r++) {
			for (int c = 0; c < COLS; c++) {
				if (r > 0) {link(grid[r][c], grid[r-1][c]);}
				if (c > 0) {link(grid[r][c], grid[r][c-1]);}
			}
		}
	}

	private void link(BoardCell cell, BoardCell neighbour) {
		cell.addAdjacency(neighbour);
		neighbour.addAdjacency(cell);
	}

	public void calcTargets(BoardCell startCell, int pathLength) {
		targets = new HashSet<>();
		visited = new HashSet<>();
		visited.add(startCell);
		findAllTargets(startCell, pathLength);
	}

	private void findAllTargets(BoardCell startCell, int pathLength) {
		for (BoardCell testCell : startCell.getAdjList()) {
			if (!visited.contains(testCell) && !testCell.isOccupied()) {
				visited.add(testCell);
				if (pathLength == 1 || testCell.isRoom()) {
					targets.add(testCell);
				} else {
					findAllTargets(testCell, pathLength - 1);
				}
				visited.remove(testCell);
			}
		}
	}

	public BoardCell getCell(int row, int col) {return grid[row][col];}

	public Set<BoardCell> getTargets() {return targets;}
}
