package pribeFen;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

/**
 * Subclass of Player used for computer turns ONLY
 * @see HumanPlayer
 * @see Player
 */
public class ComputerPlayer extends Player {
	private static Board board = Board.getInstance();
	private static Random rng = new Random();
	
	private boolean knowsSolution = false; // Flag if computer player knows the solution
	
	private Guess accusation; // Used if computer knows the solution, stores the accusation

	public ComputerPlayer(String name, Color color, int row, int col) {
		super(name, color, row, col);
	}

	/**
	 * Random computer player will RANDOMLY choose a player and a weapon to make a suggestion
	 * The player CANNOT guess a card that is already in his hand or that he has already seen
	 * @param room to be used in the suggestion.
	 * @return a Guess object that will be used by the player
	 */
	public Guess createSuggestion(Room room) {
		Card suggestedRoomCard = new Card(room.getName(), CardType.ROOM);

		// Different list of cards
		ArrayList<Card> unseenPlayerCards = new ArrayList<>(); // Stores the unseen player cards
		ArrayList<Card> unseenWeaponCards = new ArrayList<>(); // Stores the unseen weapon cards

		// Going through ALL CARDS IN THE DECK
		for (Card c : board.getDeck()) {
			// Card cannot be in seen cards and cannot be in the computer's hand
			if (!(seenCards.contains(c)) && !hand.contains(c)) {
				// Check if the card is a player card
				if (c.getType().equals(CardType.PLAYER)) {unseenPlayerCards.add(c);}
				// Check if the card is a weapon card
				else if (c.getType().equals(CardType.WEAPON)) {unseenWeaponCards.add(c);}
			}
		}

		// nextInt(origin, bound) needs bound above origin. It throws IllegalArgumentException if
		// every player card, or every weapon card, is in hand or already seen.
		Card suggestedPlayerCard = unseenPlayerCards.get(rng.nextInt(0, unseenPlayerCards.size()));
		Card suggestedWeaponCard = unseenWeaponCards.get(rng.nextInt(0, unseenWeaponCards.size()));

		return new Guess(suggestedRoomCard, suggestedPlayerCard, suggestedWeaponCard);
	}
	
	/**
	 * Updates the computer's knowledge on if he knows the solution or not.
	 * If no cards could disprove the computer's suggestion and the guess room card is not in his hand, 
	 * then he knows the solution
	 * 
	 * @param disprovingCard returned from a player disproving a guess
	 * @param suggestion computer player made
	 */
	public void updateKnowledgeFromSuggestion(Card disprovingCard, Guess suggestion) {
		// Player and weapon cards need no hand check because createSuggestion never picks them
		// from the hand. Only the forced room card can be one this player holds.
		if (disprovingCard == null && !hand.contains(suggestion.getRoomCard())) {
			knowsSolution = true;
			this.accusation = suggestion; // Store the accusation
		}
	}
	
	/**
	 * Selects the target when it is the computer's turn
	 * The computer will prioritize rooms whose cards he has not seen
	 * @param pathLength at most, a computer player is able to move
	 * @return a BoardCell object that holds the row and column of the target for the computer
	 */
	public BoardCell selectTarget(int pathLength) {
		// Calculate the targets and convert it to an array
		board.calcTargets(board.getCell(row, col), pathLength);
		BoardCell[] targets = board.getTargets().toArray(new BoardCell[0]);

		ArrayList<BoardCell> unseenRooms = new ArrayList<>(); // Stores all unseen rooms

		for (BoardCell cell : targets) {
			if (cell.isRoomCenter()) {
				Room room = board.getRoom(cell);
				Card roomCard = new Card(room.getName(), CardType.ROOM);
				// Add all unseen rooms
				if (!seenCards.contains(roomCard)) {unseenRooms.add(cell);}
			}
		}

		// Unseen rooms within reach are always preferred. Otherwise any target is picked at
		// random, rooms included.
		if (!unseenRooms.isEmpty()) {
			return unseenRooms.get(rng.nextInt(0, unseenRooms.size()));
		}

		// Precondition: at least one target. With none, nextInt(0, 0) throws.
		return targets[rng.nextInt(0, targets.length)];
	}
	
	/**
	 * Used to give the computer players' accusation when they can win the game
	 * @return the parameter Guess object that is filled with the solution if the computer players knows the solution
	 * @return null if the computer players does NOT know the solution yet
	 */
	public Guess giveAccusationIfReady() {return knowsSolution ? accusation : null;}

	public boolean knowsSolution() {return knowsSolution;}
	
	////////////////////// GETTERS & SETTERS //////////////////////
	
	public Guess getAccusation() {return knowsSolution ? accusation : null;}
	
	public void setKnowsSolution(boolean knowsSolution) {this.knowsSolution = knowsSolution;}
	/**
	 * Lets you set your accusation for a computer player to an arbitrary Guess object
	 * @param accusation the Guess to store as the accusation
	 */
	public void setAccusation(Guess accusation) {this.accusation = accusation;}
}
