package tests;

import pribeFen.Board;
import pribeFen.BoardCell;
import pribeFen.DoorDirection;
import pribeFen.Room;

import java.util.logging.Logger;

import org.junit.Assert;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Checks the loaded ClueLayout.csv and ClueSetup.txt against fixed room names, cell types and
 * counts.
 */
public class FileInitTests {
	// The constants that represent the number of rows and columns in the board setup file and game legend file.
	public static final int LEGEND_SIZE = 11;
	/**
	 * The layout is 19 rows by 26 columns, so valid cells run from (0,0) to (18,25).
	 */
	public static final int NUM_ROWS = 19;
	public static final int NUM_COLUMNS = 26;
	
	/**
	 * Board.getInstance() returns one shared board, so every test reads the state set up once
	 * below.
	 */
	private static Board board;
	
	// Set up the config file one time before the tests are run
	@BeforeAll
	public static void setUp() { 

		// Initialize, setup and load the Board
		board = Board.getInstance();
	
		//Load the config files
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");			
		
		// Initialize the Board and handle possible exceptions
		Logger logger = Logger.getLogger(board.getClass().getName());

		// Load errors are only logged. A bad config then shows up as failed assertions, not as a
		// setup error.
		try {
		    board.initialize();
		} catch (Exception e) {
		    logger.info(e.getMessage());
		}
	}
	
	//  Test that the room initial letters for five rooms are correctly
	//  loaded and associated with the correct room.
	@Test
	public void testRoomLabels() {
		Assert.assertEquals("Shoe Store", board.getRoom('S').getName());
		Assert.assertEquals("Mini Golf", board.getRoom('G').getName());
		Assert.assertEquals("Escape Room", board.getRoom('E').getName());
		Assert.assertEquals("Toy Store", board.getRoom('T').getName());
		Assert.assertEquals("Walkway", board.getRoom('W').getName());
	}
	
	// Test that the board has the expected number of rows and columns
	@Test
	public void testBoardDimensions() {
		Assert.assertEquals(NUM_ROWS, board.getNumRows());
		Assert.assertEquals(NUM_COLUMNS, board.getNumCols());
	}
	
	// Test a doorway in each direction (RIGHT/LEFT, UP/DOWN), plus a cell 
	// that is not a doorway
	@Test
	public void FourDoorDirections() {
		// Test a left-facing door
		BoardCell cell= board.getCell(9, 6);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.LEFT, cell.getDoorDirection());
		
		// Test an upward-facing door
		cell= board.getCell(6, 9);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.UP, cell.getDoorDirection());
		
		// Test a right-facing door
		cell= board.getCell(3,15);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.RIGHT, cell.getDoorDirection());
		
		// Test a downward-facing door
		cell= board.getCell(7, 20);
		Assert.assertTrue(cell.isDoorway());
		Assert.assertEquals(DoorDirection.DOWN, cell.getDoorDirection());
				
		// Test that a non-doorway is correctly not marked a doorway
		cell= board.getCell(14, 18);
		Assert.assertFalse(cell.isDoorway());
	}
	
	@Test
	public void testNumberOfDoorways() {
		int numDoors = 0;
		for (int row = 0; row < board.getNumRows(); row++)
			for (int col = 0; col < board.getNumCols(); col++) {
				BoardCell cell = board.getCell(row, col);
				if (cell.isDoorway())
					numDoors++;
			}
		// This is the total number of doorway cells across the whole layout.
		Assert.assertEquals(26, numDoors);
	}
	
	//  Test that the correct room is retrieved of a 
	//  few spaces on the board (different types of spaces - room label, room center, room type, walkway)
	@Test
	public void testRooms() {
		// Test that a Room space is properly not marked
		BoardCell cell= board.getCell(16, 14);
		Room room = board.getRoom(cell);
		// Plain room cells map to their room without being a label, centre or doorway.
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Mini Golf");
		Assert.assertFalse(cell.isRoomLabel());
		Assert.assertFalse(cell.isRoomCenter());
		Assert.assertFalse(cell.isDoorway());
		
		// Test that Room Label is properly marked
		cell= board.getCell(9, 23);
		room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Music Store");
		Assert.assertTrue(cell.isRoomLabel());
		// The check uses ==, not equals, so the room must hold the very cell object the board
		// returns.
		Assert.assertTrue(room.getLabelCell() == cell);
		
		// Test that Room Center is properly marked
		cell= board.getCell(3,10);
		room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Food Court");
		Assert.assertTrue(cell.isRoomCenter());
		Assert.assertTrue(room.getCenterCell() == cell);
		
		// Test a secret passage!
		cell = board.getCell(18, 25);
		room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Toy Store");
		// The secret passage is stored as a char and compared with 'P'.
		Assert.assertTrue(cell.getSecretPassage() == 'P');
		
		// Test that a Walkway space is properly detected
		cell= board.getCell(6, 7);
		room = board.getRoom(cell);
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Walkway");
		Assert.assertFalse(cell.isRoomCenter());
		Assert.assertFalse(cell.isRoomLabel());
		
		// Test that a Unused space is properly detected 
		cell= board.getCell(0, 14);
		room = board.getRoom(cell);
		// Walkway and Unused cells also have a non-null room, looked up by name like any other.
		Assert.assertTrue(room != null);
		Assert.assertEquals(room.getName(), "Unused");
		Assert.assertFalse(cell.isRoomCenter());
		Assert.assertFalse(cell.isRoomLabel());
		
	}
}
