package pribeFen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Guess object: Used by human players and NPC's when moving around the board
 * Stores 3 cards to Guess on that include a Room Card, Player Card, and Weapon Card.
 */
public class Guess {
	private Card roomCard; // Room card in the object
	private Card playerCard; // Player card in the object
	private Card weaponCard; // Weapon card in the object
	
	/**
	 * Cards are stored as given. All three must be non-null for equals and getGuessPhrase to work.
	 */
	public Guess(Card roomCard, Card playerCard, Card weaponCard) {
		this.roomCard = roomCard;
		this.playerCard = playerCard;
		this.weaponCard = weaponCard;
	}
	
	/**
	 * Example: cards named P, R and W give "P in the R using the W".
	 */
	public String getGuessPhrase() {
		return playerCard.getName() + " in the " + roomCard.getName() + " using the " + weaponCard.getName();
	}
	
	/**
	 * Overrided method for checking if two Guess objects are the same
	 * @param Object other to be used to compare this Guess object to
	 * @return True if both Guess's contain the same Room Card, PLayers Card, AND Weapons Card
	 */
	@Override
	public boolean equals(Object other) {
		// Check if the other object is null OR if it is correct class type
		if (!(other == null || other.getClass() != this.getClass())) {		
			// Because of the getClass comparison, a subclass instance never equals a plain Guess.
			Guess otherGuess = (Guess)other; // Convert the other object
			
			// Check if every card matches as well
			return otherGuess.roomCard.equals(roomCard) &&
					otherGuess.playerCard.equals(playerCard) &&
					otherGuess.weaponCard.equals(weaponCard);
		}
		
		return false;
	}
	
	@Override
	public String toString() {return "Guess [roomCard=" + roomCard + ", playerCard=" + playerCard + ", weaponCard=" + weaponCard + "]";}
	
	//////////////////// GETTERS ////////////////////
	
	public Card getRoomCard() {return roomCard;}
	
	public Card getPlayerCard() {return playerCard;}
	
	public Card getWeaponCard() {return weaponCard;}
	
	/**
	 * Return a Array list containing the cards [Room Card, Player Card, Weapon Card]
	 * @return list of 3 cards from this guess
	 */
	public List<Card> getAsList() {return new ArrayList<>(Arrays.asList(roomCard, playerCard, weaponCard));}
}
