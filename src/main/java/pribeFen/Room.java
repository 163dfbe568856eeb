package pribeFen;

import java.util.ArrayList;
import java.util.List;

/**
 * A room, the walkway or the unused space, as named in the setup file. Players in a room stand on
 * its center cell and are tracked here.
 */
public class Room {
	private String name; // Name of the room
	private BoardCell centerCell; // Cell where players in the room stand
	private BoardCell labelCell; // Cell where the name is drawn
	private List<Player> players = new ArrayList<>(); // Players standing in the room
	private boolean isHighlighted = false; // Set while the room is a target of the human's roll

	public void addPlayer(Player player) {players.add(player);}

	public void removePlayer(Player player) {players.remove(player);}

	//////////////////// GETTERS ////////////////////

	public String getName() {return name;}

	public BoardCell getCenterCell() {return centerCell;}

	public BoardCell getLabelCell() {return labelCell;}

	public List<Player> getPlayers() {return players;}

	public boolean isHighlighted() {return isHighlighted;}

	//////////////////// SETTERS ////////////////////

	public void setName(String name) {this.name = name;}

	public void setCenterCell(BoardCell centerCell) {this.centerCell = centerCell;}

	public void setLabelCell(BoardCell labelCell) {this.labelCell = labelCell;}

	public void setIsHighlighted(boolean isHighlighted) {this.isHighlighted = isHighlighted;}
}
