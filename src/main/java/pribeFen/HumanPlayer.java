package pribeFen;

import java.awt.Color;

/**
 * Subclass of Player for the one player who moves by clicking on the board
 * @see ComputerPlayer
 * @see Player
 */
public class HumanPlayer extends Player {
	public HumanPlayer(String name, Color color, int row, int col) {
		super(name, color, row, col);
	}
}
