package pribeFen;

import java.awt.Color;
import java.util.Objects;

/**
 * A room, player or weapon card. Two cards are equal when name and type match; the color only
 * tints the card in the window and changes after dealing and on each disproval.
 */
public class Card {
	private String name; // Name of the room, player or weapon
	private CardType type; // Kind of card
	private Color color; // Color of the player who holds or showed the card

	public Card(String name, CardType type) {
		this.name = name;
		this.type = type;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Card otherCard)) {return false;}
		return name.equals(otherCard.name) && type == otherCard.type;
	}

	@Override
	public int hashCode() {return Objects.hash(name, type);}

	//////////////////// GETTERS & SETTERS ////////////////////

	public String getName() {return name;}

	public CardType getType() {return type;}

	public Color getColor() {return color;}

	public void setColor(Color color) {this.color = color;}
}
