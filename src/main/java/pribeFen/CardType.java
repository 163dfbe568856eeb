package pribeFen;

/**
 * Enum listing for the three kinds of cards in the deck
 */
public enum CardType {
	ROOM, PLAYER, WEAPON;
}
