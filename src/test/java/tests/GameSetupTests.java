package tests;

import pribeFen.Board;
import pribeFen.Card;
import pribeFen.CardType;
import pribeFen.ComputerPlayer;
import pribeFen.Guess;
import pribeFen.HumanPlayer;
import pribeFen.Player;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.junit.Assert;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Checks what Board.initialize builds from ClueLayout.csv and ClueSetup.txt: the six players and
 * their start cells, the 21-card deck, the answer, and how the rest of the deck is dealt.
 */
public class GameSetupTests {
	// We make the Board static because we can load it one time and 
	// then do all the tests. 
	private static Board board;
	private static final int NUM_ROOMS = 9;
	private static final int NUM_PLAYERS = 6;
	private static final int NUM_WEAPONS = 6;
	/**
	 * 9 rooms + 6 players + 6 weapons = 21 cards.
	 */
	private static final int DECK_SIZE = NUM_ROOMS + NUM_PLAYERS + NUM_WEAPONS;
	
	@BeforeAll
	public static void setUp() {
		// Board is singleton, get the only instance
		board = Board.getInstance();
		// set the file names to use my config files
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");		
		// Initialize will load config files 
		Logger logger = Logger.getLogger(board.getClass().getName());
		// A failed load is only logged here, so a bad config shows up as failing asserts in every
		// test rather than as a setup error.
		try {
			board.initialize();
		} catch (Exception e) {
			logger.info(e.getMessage());
		}
	}
	
	@Test
	public void testPlayersLoaded() {
		/**
		 * Test to see if the human player and all 5 computer players were read in properly
		 * and that their initial locations were properly placed in the cell and correct in the player list
		 */
		//ensure the 6 players were properly read in
		List<Player> playerList = board.getPlayerList();
		
		// Tallied per case so the asserts after the loop can check one human and five computers
		// across all six names.
		int numHumanPlayers = 0;
		int numComputerPlayers = 0;
		
		for (Player player: playerList) {
			switch(player.getName()) {
			case "Buzz Whiteyear":
				Assert.assertEquals(0, player.getRow());
				Assert.assertEquals(15, player.getCol());
				Assert.assertTrue(board.getCell(0, 15).isOccupied());
				Assert.assertTrue(player instanceof HumanPlayer);
				numHumanPlayers++;
				break;
			case "Red Shear'n":
				Assert.assertEquals(18, player.getRow());
				Assert.assertEquals(7, player.getCol());
				Assert.assertTrue(board.getCell(18, 7).isOccupied());
				Assert.assertTrue(player instanceof ComputerPlayer);
				numComputerPlayers++;
				break;
			case "Indigo Jones":
				Assert.assertEquals(0, player.getRow());
				Assert.assertEquals(7, player.getCol());
				Assert.assertTrue(board.getCell(0, 7).isOccupied());
				Assert.assertTrue(player instanceof ComputerPlayer);
				numComputerPlayers++;
				break;
			case "Lightning McGreen":
				Assert.assertEquals(6, player.getRow());
				Assert.assertEquals(0, player.getCol());
				Assert.assertTrue(board.getCell(6, 0).isOccupied());
				Assert.assertTrue(player instanceof ComputerPlayer);
				numComputerPlayers++;
				break;
			case "Coral Sanders":
				Assert.assertEquals(7, player.getRow());
				Assert.assertEquals(25, player.getCol());
				Assert.assertTrue(board.getCell(7, 25).isOccupied());
				Assert.assertTrue(player instanceof ComputerPlayer);
				numComputerPlayers++;
				break;
			case "Gray Friday":
				Assert.assertEquals(18, player.getRow());
				Assert.assertEquals(17, player.getCol());
				Assert.assertTrue(board.getCell(18, 17).isOccupied());
				Assert.assertTrue(player instanceof ComputerPlayer);
				numComputerPlayers++;
				break;
			// Any name not listed above fails, so a player added to or renamed in the setup file
			// needs its own case here.
			default:
				Assert.fail();
			}
			
		}
		// Checked after the loop so a missing player is caught even though every listed case
		// passed.
		Assert.assertEquals(NUM_PLAYERS, playerList.size());
		Assert.assertEquals(1, numHumanPlayers);
		Assert.assertEquals(5, numComputerPlayers);

	}
	
	
	@Test
	public void testCardDeckCreated() {
		//ensure the card deck contains all the proper cards
		List<Card> deck = board.getDeck();
		
		int numRoomCards = 0;
		int numPlayerCards = 0;
		int numWeaponCards = 0;
		
		// Size is checked first; a card of any other type adds to the size but to no tally below,
		// so the per-type counts then fail.
		Assert.assertEquals(DECK_SIZE, deck.size());//test that deck contains the number of cards
		
		for(Card currCard: deck) {
			CardType currCardType = currCard.getType();

			//tally card types
			if(currCardType.equals(CardType.ROOM)) {
				numRoomCards++;
				
			} else if(currCardType.equals(CardType.PLAYER)) {
				numPlayerCards++;
				
			} else if(currCardType.equals(CardType.WEAPON)) {
				numWeaponCards++;
			}
		}
		//ensure there is the expected number of each card type
		Assert.assertEquals(NUM_ROOMS, numRoomCards);
		Assert.assertEquals(NUM_PLAYERS, numPlayerCards);
		Assert.assertEquals(NUM_WEAPONS, numWeaponCards);
		
		//ensure some samples of each card type
		Assert.assertTrue(containsCard(deck, "Shoe Store", CardType.ROOM));
		Assert.assertTrue(containsCard(deck, "Escape Room", CardType.ROOM));
		Assert.assertTrue(containsCard(deck, "Arcade", CardType.ROOM));

		Assert.assertTrue(containsCard(deck, "Buzz Whiteyear", CardType.PLAYER));
		Assert.assertTrue(containsCard(deck, "Gray Friday", CardType.PLAYER));
		Assert.assertTrue(containsCard(deck, "Indigo Jones", CardType.PLAYER));

		Assert.assertTrue(containsCard(deck, "Golf Club", CardType.WEAPON));
		Assert.assertTrue(containsCard(deck, "Toy Penguin", CardType.WEAPON));
		Assert.assertTrue(containsCard(deck, "Stiletto", CardType.WEAPON));
		
	}
	
	/**
	 * Helper method for testCardDeckCreated method
	 * @param deck
	 * @param name
	 * @param cardType
	 * @return true or false depending if card was found in deck
	 */
	private boolean containsCard(List<Card> deck, String name, CardType cardType) {
		//iterate until card found
		for(Card currCard : deck) {
			//ensure the name and type are correct
			if(currCard.getName().equals(name) && currCard.getType().equals(cardType)) {
				// Both name and type must match, so a card with a listed name but another type is
				// not found.
				return true;
			}
		}
		//return false if card could not be found
		return false;
	}
	
	/**
	 * Only the category of each answer card is checked, not which card was picked.
	 */
	@Test
	public void testAnswerDealt() {
		//ensure the 3 cards randomly selected for the case are not null
		Guess answer = board.getTheAnswer();
		
		// The null check runs before getType so a missing card fails the assert instead of
		// throwing.
		Assert.assertNotEquals(null, answer.getRoomCard());
		Assert.assertEquals(CardType.ROOM, answer.getRoomCard().getType());
		
		Assert.assertNotEquals(null, answer.getPlayerCard());
		Assert.assertEquals(CardType.PLAYER, answer.getPlayerCard().getType());
		
		Assert.assertNotEquals(null, answer.getWeaponCard());
		Assert.assertEquals(CardType.WEAPON, answer.getWeaponCard().getType());
	}
	
	@Test
	public void testAllCardsDealt() {
		//ensure every card not in the answer is dealt to exactly one player
		
		List<Player> playerList = board.getPlayerList();
		
		List<Card> playerHand;
		// Seeded with the three answer cards, so an answer card in a hand, or a card in two hands,
		// makes add return false below.
		Set<Card> visitedCards = new HashSet<>();
		
		//ensure the 3 cards of the case file are not in any player hand
		for(Card currCard: board.getTheAnswer().getAsList()) {
			visitedCards.add(currCard);
		}
		
		//iterate for every player in game
		for(Player currPlayer: playerList) {
			// (21 - 3) / 6 = 3 cards per hand; the division is done in int before the float cast,
			// and the tolerance of 1 accepts 2 to 4.
			playerHand = currPlayer.getHand();
			
			//ensure that each player is balance with deck of 
			//totalCards(18) / NUM_PLAYERS
			//also taking into account that answer is not dealt

			Assert.assertEquals((float) ((DECK_SIZE - 3)/ NUM_PLAYERS), playerHand.size(), 1);
			
			//ensure the cards a player have are not visited and they are spread amongst the 
			//players properly
			for (Card currCard: playerHand) {
				// add is false for a card already seen; with no repeats, 3 answer cards + 18 dealt
				// cards give the 21 checked after the loop.
				Assert.assertTrue(visitedCards.add(currCard));
			}
			
		}
		
		//ensure every card is either dealt or in the answer
		Assert.assertEquals(DECK_SIZE, visitedCards.size());

	
	}

}
