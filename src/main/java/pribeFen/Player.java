package pribeFen;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Player abstract-class for human and computer players.
 * Provides specific methods needed for a wide variety of method calls when it comes to handling player's guesses
 * 
 * @see HumanPlayer.java
 * @see ComputerPlayer.java
 */
public abstract class Player {
	// Attributes
	private String name; // Name of the player
	private Color color; // Player color
	
	protected int row;
	protected int col;
	
	/**
	 * A list, so dealing the same card twice leaves a duplicate.
	 */
	protected ArrayList<Card> hand = new ArrayList<>(); // Stores the player's hand of cards
	/**
	 * A set, so a card seen twice is stored once, and insertion order is kept.
	 */
	protected Set<Card> seenCards = new LinkedHashSet<>(); // Stores the cards the player has seen
	
	/**
	 * Starts true, so a player counts as finished until a turn is begun.
	 */
	private boolean isTurnFinished = true; // Flag for if a computer player's turn is over
	private boolean hasBeenDraggedIn = false; // Flag to check if a player has been dragged in
	
	/**
	 * Diameter of the colored token as a fraction of the cell size.
	 */
	public static final double PLAYER_SIZE = 0.8;
	
	protected Player(String name, Color color, int row, int col) {
		this.name = name;
		this.color = color;
		this.row = row;
		this.col = col;
	}

	/**
	 * From a Guess object, in a turn, a player will search his own hand of cards to see what cards are "ok" to show
	 * 	- One of the cards must match ONE of the cards in the guess
	 * 	- This new card must now become the card's color in the Guess
	 * @param suggestion a Guess object that is to be used to go through the user's hand of cards
	 * @return the new object card that will be obtained from his hand and have his color
	 */
	public Card disproveSuggestion(Guess suggestion) {
		Card roomCard = suggestion.getRoomCard();
		Card playerCard = suggestion.getPlayerCard();
		Card weaponCard = suggestion.getWeaponCard();
					
		// List to add all disproving cards
		ArrayList<Card> disprovingCards = new ArrayList<>();
			
		// Check what cards are going to disprove this guess
		if (hand.contains(roomCard)) {disprovingCards.add(roomCard);}
		if (hand.contains(playerCard)) {disprovingCards.add(playerCard);}
		if (hand.contains(weaponCard)) {disprovingCards.add(weaponCard);}
		
		// Check if NO CARDS CAN DISPROVE THIS
		if (disprovingCards.isEmpty()) {return null;}
		
		// Randomly choose ONE of the disproving suggestions
		Random rng = new Random();
		int randomChoice = rng.nextInt(disprovingCards.size());
			
		// Disprove the guess/get result
		Card disprovingCard = disprovingCards.get(randomChoice);
			
		// Color the returned card
		disprovingCard.setColor(this.color);
			
		return disprovingCard;
	}
	
	/**
	 * Draws the player on the board
	 * 
	 * @param g our graphics object to get our graphics settings
	 * @param cellSize size of one cell (supplied by board panel class)
	 * @param xOffset so the cell is evenly spaced on the grid
	 * @param yOffset so the cell is evenly spaced on the grid
	 */
	public void draw(Graphics g, int cellSize, int xOffset, int yOffset) {
		// Calculate the pixel positions as it is needed to draw it onto the board
		int x = col * cellSize + xOffset;
		int y = row * cellSize + yOffset;
		
		drawHelper(g, x, y, cellSize);
	}
	
	/**
	 * Draws at a given pixel corner instead of at the row and col grid position.
	 */
	public void draw(Graphics g, Point topLeftCornerCoor, int cellSize) {
		// Calculate pixel positions for the player
		int x = topLeftCornerCoor.x;
		int y = topLeftCornerCoor.y;
		
		drawHelper(g, x, y, cellSize);
	}
	
	/**
	 * Worked numbers for cellSize 20: the dark oval starts 1 px in and is 21 px wide, slightly
	 * overflowing the cell. The colored oval starts 3 px in and is 16 px wide (PLAYER_SIZE 0.8).
	 */
	private void drawHelper(Graphics g, int x, int y, int cellSize) {
		// Rendering our oval object
		g.setColor(Color.decode("#3d3737"));
		g.fillOval(
			x + (int) Math.floor(cellSize * 0.1 / 2d), 
			y + (int) Math.floor(cellSize * 0.1 / 2d), 
			(int) Math.round(cellSize * 1.05), 
			(int) Math.round(cellSize * 1.05)
		);
		
		// Rendering our OWN oval
		g.setColor(this.color);
		g.fillOval(
			x + (int) Math.round(cellSize * (1-PLAYER_SIZE) * 3 / 4d),
			y + (int) Math.round(cellSize * (1-PLAYER_SIZE) * 3 / 4d),
			(int) Math.round(cellSize * PLAYER_SIZE), 
			(int) Math.round(cellSize * PLAYER_SIZE)
		);
	}
		
	/////////////////////// UPDATE METHODS ///////////////////////
	
	/**
	 * Updates the player's hand when dealing cards for the game
	 * @param card to add to the player's hand
	 */
	public void updateHand(Card card) {hand.add(card);}
	
	/**
	 * Updates the player's "seen cards" when a disprove is done by a human/npc
	 * @param Card to be added to the player's "seen cards" from a successful disproval attempt 
	 */
	public void updateSeen(Card seenCard) { seenCards.add(seenCard);}
	
	/**
	 * Colors every card in the player's hand with the player's color
	 */
	public void colorCardsInHand() {
		for (Card c: hand) {c.setColor(this.color);}
	}
	
	public String toString()
	{
		return "Player [name=" + name + "]";
	}
	
	////////////////////////////////// GETTERS //////////////////////////////////
	
	public int getRow() {return row;}
	
	public int getCol() {return col;}
	
	public String getName() {return this.name;}
	
	/**
	 * These getters return the live collections, so changes made through them alter the player.
	 */
	public List<Card> getHand() {return hand;}
	
	public Set<Card> getSeenCards() {return seenCards;}
	
	public Color getColor() {return color;}
	
	public boolean isTurnFinished() {return isTurnFinished;}
	
	public boolean hasBeenDraggedIn() {return hasBeenDraggedIn;}
	
	////////////////////////////////// SETTERS //////////////////////////////////
	
	public void setHasBeenDraggedIn(boolean hasBeenDraggedIn) {this.hasBeenDraggedIn = hasBeenDraggedIn;}
	
	public void setRow(int row) {this.row = row;}
	
	public void setCol(int col) {this.col = col;}
	
	public void setTurnFinished(boolean isTurnFinished) {this.isTurnFinished = isTurnFinished;}
}
