package pribeFen;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;

/**
 * Center panel of the window: draws the board with its rooms, doors, highlighted targets and
 * players, and hands mouse clicks to the board.
 */
public class BoardPanel extends JPanel {
	private Board board = Board.getInstance();

	// Worked out from the panel's size on each paint, and handed to the board with each click
	private int cellSize;
	private int xOffset;
	private int yOffset;

	public static final Color WALKWAY_COLOR = Color.decode("#f2e3b3");
	public static final Color ROOM_COLOR = Color.decode("#b9c3cf");
	public static final Color UNUSED_COLOR = Color.decode("#3d3737");
	public static final Color HIGHLIGHT_COLOR = Color.decode("#7fd8e8");
	public static final Color DOOR_COLOR = Color.decode("#1f4e9c");

	public BoardPanel() {
		class BoardClickListener extends MouseAdapter {
			@Override
			public void mouseClicked(MouseEvent e) {board.handleBoardClick(cellSize, e.getX(), e.getY(), xOffset, yOffset);}
		}
		addMouseListener(new BoardClickListener());
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Square cells as large as the panel allows, with the board centered in it
		cellSize = Math.min(getWidth() / board.getNumCols(), getHeight() / board.getNumRows());
		xOffset = (getWidth() - cellSize * board.getNumCols()) / 2;
		yOffset = (getHeight() - cellSize * board.getNumRows()) / 2;

		for (int row = 0; row < board.getNumRows(); row++) {
			for (int col = 0; col < board.getNumCols(); col++) {
				drawCell(g, board.getCell(row, col));
			}
		}

		g.setFont(new Font(null, Font.BOLD, Math.max(cellSize / 2, 8)));
		FontMetrics metrics = g.getFontMetrics();
		for (Room room : board.getRoomArray()) {
			// Walkway and Unused have no label cell
			BoardCell labelCell = room.getLabelCell();
			if (labelCell != null) {
				int x = labelCell.getCol() * cellSize + xOffset + (cellSize - metrics.stringWidth(room.getName())) / 2;
				int y = labelCell.getRow() * cellSize + yOffset + (cellSize + metrics.getAscent()) / 2;
				g.setColor(Color.BLACK);
				g.drawString(room.getName(), x, y);
			}

			// Players in a room stand side by side from its center cell
			List<Player> players = room.getPlayers();
			for (int i = 0; i < players.size(); i++) {
				BoardCell centerCell = room.getCenterCell();
				Point corner = new Point(centerCell.getCol() * cellSize + xOffset + i * cellSize / 2, centerCell.getRow() * cellSize + yOffset);
				players.get(i).draw(g, corner, cellSize);
			}
		}

		for (Player player : board.getPlayerList()) {
			if (!board.getCell(player.getRow(), player.getCol()).isRoomCenter()) {
				player.draw(g, cellSize, xOffset, yOffset);
			}
		}
	}

	private void drawCell(Graphics g, BoardCell cell) {
		int x = cell.getCol() * cellSize + xOffset;
		int y = cell.getRow() * cellSize + yOffset;

		// A room target highlights every cell of the room, not just its center
		if (cell.isHighlighted() || board.getRoom(cell).isHighlighted()) {
			g.setColor(HIGHLIGHT_COLOR);
		} else if (cell.getInitial() == 'W') {
			g.setColor(WALKWAY_COLOR);
		} else if (cell.getInitial() == 'X') {
			g.setColor(UNUSED_COLOR);
		} else {
			g.setColor(ROOM_COLOR);
		}
		g.fillRect(x, y, cellSize, cellSize);

		if (cell.getInitial() == 'W') {
			g.setColor(Color.GRAY);
			g.drawRect(x, y, cellSize, cellSize);
		}

		// A door is a bar on the side of the walkway cell that opens into the room
		int thickness = Math.max(cellSize / 5, 2);
		g.setColor(DOOR_COLOR);
		switch (cell.getDoorDirection()) {
		case LEFT:
			g.fillRect(x, y, thickness, cellSize);
			break;
		case RIGHT:
			g.fillRect(x + cellSize - thickness, y, thickness, cellSize);
			break;
		case UP:
			g.fillRect(x, y, cellSize, thickness);
			break;
		case DOWN:
			g.fillRect(x, y + cellSize - thickness, cellSize, thickness);
			break;
		default:
			break;
		}
	}
}
