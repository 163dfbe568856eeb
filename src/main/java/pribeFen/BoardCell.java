package pribeFen;

import java.util.HashSet;
import java.util.Set;

/**
 * One cell of the board grid, with its room initial and the traits read from the layout file.
 */
public class BoardCell {
	private int row;
	private int col;
	private char initial; // Initial of the room, walkway or unused space this cell belongs to
	private DoorDirection doorDirection = DoorDirection.NONE;
	private boolean roomLabel;
	private boolean roomCenter;
	private char secretPassage; // Initial of the room the passage leads to, 0 when there is none
	private boolean isOccupied;
	private boolean isHighlighted;
	private Set<BoardCell> adjList = new HashSet<>();

	public BoardCell(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public void addAdjacency(BoardCell cell) {adjList.add(cell);}

	/**
	 * True when the pixel lies inside this cell, drawn at col * cellSize + xOffset and
	 * row * cellSize + yOffset.
	 */
	public boolean containsClick(int cellSize, int mouseX, int mouseY, int xOffset, int yOffset) {
		int x = col * cellSize + xOffset;
		int y = row * cellSize + yOffset;
		return mouseX >= x && mouseX < x + cellSize && mouseY >= y && mouseY < y + cellSize;
	}

	//////////////////// GETTERS ////////////////////

	public int getRow() {return row;}

	public int getCol() {return col;}

	public char getInitial() {return initial;}

	public DoorDirection getDoorDirection() {return doorDirection;}

	public boolean isDoorway() {return doorDirection != DoorDirection.NONE;}

	public boolean isRoomLabel() {return roomLabel;}

	public boolean isRoomCenter() {return roomCenter;}

	public char getSecretPassage() {return secretPassage;}

	public boolean isSecretPassage() {return secretPassage != 0;}

	public boolean isOccupied() {return isOccupied;}

	public boolean isHighlighted() {return isHighlighted;}

	public Set<BoardCell> getAdjList() {return adjList;}

	//////////////////// SETTERS ////////////////////

	public void setInitial(char initial) {this.initial = initial;}

	public void setDoorDirection(DoorDirection doorDirection) {this.doorDirection = doorDirection;}

	public void setRoomLabel(boolean roomLabel) {this.roomLabel = roomLabel;}

	public void setRoomCenter(boolean roomCenter) {this.roomCenter = roomCenter;}

	public void setSecretPassage(char secretPassage) {this.secretPassage = secretPassage;}

	public void setOccupied(boolean isOccupied) {this.isOccupied = isOccupied;}

	public void setHighlighted(boolean isHighlighted) {this.isHighlighted = isHighlighted;}
}
