package experiment;

import java.util.HashSet;
import java.util.Set;

/**
 * A cell of the 4x4 TestBoard, used to try out adjacency and target finding.
 */
public class BoardCell {
	private int row;
	private int col;
	private boolean isRoom;
	private boolean isOccupied;
	private Set<BoardCell> adjList = new HashSet<>();

	public BoardCell(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public void addAdjacency(BoardCell cell) {adjList.add(cell);}

	public Set<BoardCell> getAdjList() {return adjList;}

	public boolean isRoom() {return isRoom;}

	public boolean isOccupied() {return isOccupied;}

	public void setRoom(boolean isRoom) {this.isRoom = isRoom;}

	public void setOccupied(boolean isOccupied) {this.isOccupied = isOccupied;}
}
