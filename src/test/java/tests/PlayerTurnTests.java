package tests;

import pribeFen.Board;
import pribeFen.BoardCell;
import pribeFen.ComputerPlayer;
import pribeFen.Player;
import pribeFen.PribeFen;

import org.junit.Assert;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

/**
 * Plays the human's first turn and then the first computer turn, as the game window does. The
 * board keeps whose turn it is across initialize(), so the two tests run in this order. A broken
 * turn can open a message dialog, which waits for a click: the timeout fails the test instead.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
public class PlayerTurnTests {
	private static Board board;

	@BeforeAll
	public static void setUp() throws Exception {
		board = Board.getInstance();
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
		board.initialize();
	}

	@Test
	@Order(1)
	public void testHumanMove() {
		Player human = board.getPlayerList().get(0);
		board.doPlayerTurn(human);
		Assert.assertFalse(board.getHighlighted().isEmpty());

		// A walkway target, so that no suggestion dialog opens
		BoardCell target = null;
		for (BoardCell cell : board.getHighlighted()) {
			if (cell.getInitial() == 'W') {target = cell;}
		}
		// With 10-pixel cells and no offsets, click the middle of the target
		board.handleBoardClick(10, target.getCol() * 10 + 5, target.getRow() * 10 + 5, 0, 0);

		Assert.assertEquals(target.getRow(), human.getRow());
		Assert.assertEquals(target.getCol(), human.getCol());
		Assert.assertTrue(target.isOccupied());
		Assert.assertTrue(board.getHighlighted().isEmpty());
		Assert.assertFalse(target.isHighlighted());
		Assert.assertTrue(human.isTurnFinished());
	}

	@Test
	@Order(2)
	public void testComputerTurn() {
		Player computer = board.getPlayerList().get(1);
		BoardCell startCell = board.getCell(computer.getRow(), computer.getCol());
		board.handleNextButton();

		Assert.assertTrue(computer instanceof ComputerPlayer);
		Assert.assertEquals(" " + computer.getName(), PribeFen.getInstance().getGameControlPanel().getNameField().getText());
		Assert.assertNotSame(startCell, board.getCell(computer.getRow(), computer.getCol()));
	}
}
