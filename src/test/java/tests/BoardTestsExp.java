package tests;

import experiment.BoardCell;
import experiment.TestBoard;

import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Checks adjacency and movement targets on the TestBoard, whose corner cells (0,0) and (3,3) make
 * it a 4x4 grid with rows and columns 0 to 3.
 */
class BoardTestsExp {

	TestBoard board;
	
	@BeforeEach
	public void setUp() {
		// A new board for every test keeps occupied and room flags set by one test from leaking
		// into the next.
		board = new TestBoard();
	}

	@Test
	public void testAdjacencyTopLeft() {
		BoardCell cell = board.getCell(0, 0);
		Set<BoardCell> testList = cell.getAdjList();
		// The corner has only these two neighbours. Only membership is asserted, so an extra wrong
		// neighbour would still pass.
		assertTrue(testList.contains(board.getCell(1, 0)));
		assertTrue(testList.contains(board.getCell(0, 1)));
	}
	
	@Test 
	void testAdjacencyBottomRight() {
		BoardCell cell = board.getCell(3, 3);
		Set<BoardCell> testList = cell.getAdjList();
		assertTrue(testList.contains(board.getCell(2, 3)));
		assertTrue(testList.contains(board.getCell(3, 2)));
	}
	
	@Test
	void testAdjacencyEdgeRight() {
		// A right-edge cell has three neighbours, because column 4 does not exist.
		BoardCell cell = board.getCell(1, 3);
		Set<BoardCell> testList = cell.getAdjList();
		assertTrue(testList.contains(board.getCell(0, 3)));
		assertTrue(testList.contains(board.getCell(1, 2)));
		assertTrue(testList.contains(board.getCell(2, 3)));
	}
	
	@Test
	void testAdjacencyEdgeLeft() {
		BoardCell cell = board.getCell(2, 0);
		Set<BoardCell> testList = cell.getAdjList();
		assertTrue(testList.contains(board.getCell(1, 0)));
		assertTrue(testList.contains(board.getCell(2, 1)));
		assertTrue(testList.contains(board.getCell(3, 0)));
	}
	
	@Test
	void testAdjacencyMiddleSpace() {
		BoardCell cell = board.getCell(1, 1);
		Set<BoardCell> testList = cell.getAdjList();
		assertTrue(testList.contains(board.getCell(0, 1)));
		assertTrue(testList.contains(board.getCell(1, 2)));
		assertTrue(testList.contains(board.getCell(2, 1)));
		assertTrue(testList.contains(board.getCell(1, 0)));
	}

	//test to make sure correct targets from a point (0,0), 3 available moves
	@Test
	void testTargetEmptyBoard_Position0_0() {
		//input row/column into function for 0,0
		BoardCell cell = board.getCell(0,0);
		// Calculate targets based on 3 move
		board.calcTargets(cell, 3);  
		// Update the actual targets
		Set<BoardCell> actualTargets = board.getTargets();
		// Create a list of expected target cells
		BoardCell[] expectedTargets = {board.getCell(0, 1), board.getCell(1, 0),board.getCell(0, 3), board.getCell(3, 0), board.getCell(1, 2), board.getCell(2, 1)};
		// Check that the number of targets matches the expected number - should be 6 possible cells
		assertEquals(expectedTargets.length, actualTargets.size());
		//loop through all expected target cells and assert that they have been identified in the actual targets
		for (BoardCell targetCell : expectedTargets) {
			assertTrue(actualTargets.contains(targetCell));
		}
		
	}
	
	/**
	 * Targets are cells that end an exact 4-step path which never revisits a cell. The start (1,1)
	 * is excluded. The six cells at distance 2 can be reached by a detour, and (3,3) is at
	 * distance 4, giving 7.
	 */
	@Test
	void testTargetEmptyBoardTile_Position1_1() {
		//input row/column into function for 1,1
		BoardCell cell = board.getCell(1,1);
		// Calculate targets based on 4 move
		board.calcTargets(cell, 4);  
		// Update the actual targets
		Set<BoardCell> actualTargets = board.getTargets();
		// Create a list of expected target cells
		BoardCell[] expectedTargets = {board.getCell(0, 0), board.getCell(0, 2),board.getCell(2, 0), board.getCell(3, 1), board.getCell(2, 2), board.getCell(1, 3), board.getCell(3, 3)};
		// Check that the number of targets matches the expected number - should be 7 possible cells
		assertEquals(expectedTargets.length, actualTargets.size());
		//loop through all expected target cells and assert that they have been identified in the actual targets
		for (BoardCell targetCell : expectedTargets) {
			assertTrue(actualTargets.contains(targetCell));
		}
		
	}
	
	@Test
	void testTarget0_2_2_0_Occupied_Position1_1() {
		//input row/column into function for 1,1
		BoardCell cell = board.getCell(1,1);
		// set occupied for (0,2) and (2,0)
		board.getCell(0,2).setOccupied(true);
		// Occupied cells are neither targets nor passable. (0,0) also drops out, because every
		// 4-step path into it would have to cross (0,2) or (2,0). That leaves 4 targets.
		board.getCell(2,0).setOccupied(true);
		// Calculate targets based on 4 move
		board.calcTargets(cell, 4);  
		// Update the actual targets
		Set<BoardCell> actualTargets = board.getTargets();
		// Create a list of expected target cells
		BoardCell[] expectedTargets = {board.getCell(3, 1), board.getCell(2, 2), board.getCell(1, 3), board.getCell(3, 3)};
		// Check that the number of targets matches the expected number - should be 4 possible cells
		assertEquals(expectedTargets.length, actualTargets.size());
		//loop through all expected target cells and assert that they have been identified in the actual targets
		for (BoardCell targetCell : expectedTargets) {
			assertTrue(actualTargets.contains(targetCell));
		}
		
	}
	
	@Test
	void testTargetAllOccupied_Position0_0() {
		//input row/column into function for 0,0
		BoardCell cell = board.getCell(0,0);
		// set occupied for (0,2), (2,0) and (1,1)
		board.getCell(0,2).setOccupied(true);
		board.getCell(2,0).setOccupied(true);
		// From (0,0), the cells at exactly 2 steps are (0,2), (2,0) and (1,1). With all of them
		// occupied, an empty target set is expected.
		board.getCell(1,1).setOccupied(true);
		// Calculate targets based on 2 move
		board.calcTargets(cell, 2);  
		// Update the actual targets
		Set<BoardCell> actualTargets = board.getTargets();
		// Check that the number of targets matches the expected number - should be 0 possible cells
		assertEquals(0, actualTargets.size());
		
	}
	
	@Test // test that all direct connections to a room are included
	void testTargetRoomAt1_1_Position2_1() {
		//set position at 2,1
		BoardCell cell = board.getCell(2,1);
		// A room cell is a target as soon as it is entered, here after 1 step, so movement ends
		// there. (0,1) is missing from the expected set because its only 2-step path passes
		// through (1,1).
		board.getCell(1,1).setRoom(true);
		// Calculate targets based on 2 move
		board.calcTargets(cell, 2);  
		// Update the actual targets
		Set<BoardCell> actualTargets = board.getTargets();
		// Create a list of expected target cells
		BoardCell[] expectedTargets = {board.getCell(1, 0), board.getCell(1, 1),board.getCell(1, 2), board.getCell(2, 3), board.getCell(3, 0), board.getCell(3, 2)};
		// Check that the number of targets matches the expected number - should be 6 possible cells
		assertEquals(expectedTargets.length, actualTargets.size());
		//loop through all expected target cells and assert that they have been identified in the actual targets
		for (BoardCell targetCell : expectedTargets) {
			assertTrue(actualTargets.contains(targetCell));
		}
		
	}


}
