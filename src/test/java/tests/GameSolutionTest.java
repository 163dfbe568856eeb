package tests;

import pribeFen.Board;
import pribeFen.Card;
import pribeFen.CardType;
import pribeFen.ComputerPlayer;
import pribeFen.Guess;
import pribeFen.HumanPlayer;
import pribeFen.Player;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Assert;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests accusations, disproving and suggestion handling on the shared Board instance.
 */
public class GameSolutionTest {
	private static Board board;
	private static ArrayList<Card> deck;
	/**
	 * Reassigned in setUp, so these initial lists are never used.
	 */
	private static ArrayList<Card> roomCardList = new ArrayList<>();
	private static ArrayList<Card> playerCardList = new ArrayList<>();
	private static ArrayList<Card> weaponCardList = new ArrayList<>();
	/**
	 * Read from the board, which deals it in initialize.
	 */
	private static Guess theAnswer;
	private static Card answerRoom;
	private static Card answerPlayer;
	private static Card answerWeapon;	
	
	//cards that are wrong for part of the accusation
	private static Card wrongRoom = null;
	private static Card wrongPlayer = null;
	private static Card wrongWeapon = null;
	
	//cards used for the other test methods
	private Card testRoomCard = new Card("Test Room", CardType.ROOM);
	private Card testPlayerCard = new Card("Test Player", CardType.PLAYER);
	private Card testPlayer1Card = new Card("Test Player 1", CardType.PLAYER);
	private Card testWeaponCard = new Card("Test Weapon", CardType.WEAPON);
	
	@BeforeAll
	public static void setUp() throws Exception
	{
		board = Board.getInstance();
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
		board.initialize();
		
		// Figure out how many cards per category, shuffle them appropriately
		// to create the answer
		deck = new ArrayList<>(board.getDeck());
		roomCardList = new ArrayList<>();
		playerCardList = new ArrayList<>();
		weaponCardList = new ArrayList<>();
		
		for(Card c: deck) {
			// No default case; a card of any other type goes into no list.
			switch(c.getType()) {
			case ROOM:
				roomCardList.add(c);
				break;
			case PLAYER:
				playerCardList.add(c);
				break;
			case WEAPON:
				weaponCardList.add(c);
				break;
			}
		}
		// Shuffled, so the wrong cards chosen below can differ from run to run.
		Collections.shuffle(roomCardList);
		Collections.shuffle(playerCardList);
		Collections.shuffle(weaponCardList);

		// The answer the board dealt, so the same cards every test
		theAnswer = board.getTheAnswer();
		answerRoom = theAnswer.getRoomCard();
		answerPlayer = theAnswer.getPlayerCard();
		answerWeapon = theAnswer.getWeaponCard();

		// Loop through the rooms and find one that is not the answer. 
		// If none are found, fail.
		for (Card room : roomCardList) {
			// Compared by identity; the board's answer cards are the deck's own objects.
			if (room != answerRoom) {
				wrongRoom = room;
				break;
			}
		}
		// Failing inside @BeforeAll aborts every test in this class.
		if (wrongRoom == null) {
			Assert.fail("Could not find room card that is not in case file");
		} 

		for (Card person : playerCardList) {
			if (person != answerPlayer) {
				wrongPlayer = person;
				break;
			}
		}
		if (wrongPlayer == null) {
			Assert.fail("Could not find person card that is not in case file");
		} 
		
		for (Card weapon : weaponCardList) {
			if (weapon != answerWeapon) {
				wrongWeapon = weapon;
				break;
			}
		}
		if (wrongWeapon == null) {
			Assert.fail("Could not find weapon card that is not in case file");
		} 
	}
	
	/**
	 * Should return true if the answer for accusation is true in the board class
	 */
	@Test
	public void testAccusation() 
	{
		// Test to see if the answer to the case is true
		Assert.assertTrue(board.checkAccusation(new Guess(answerRoom, answerPlayer, answerWeapon)));
		// Test to see if one card at a time can make the answer false
		Assert.assertFalse(board.checkAccusation(new Guess(wrongRoom, answerPlayer, answerWeapon)));
		// Each guess swaps exactly one card, so a false result points to that one category.
		Assert.assertFalse(board.checkAccusation(new Guess(answerRoom, wrongPlayer, answerWeapon)));
		Assert.assertFalse(board.checkAccusation(new Guess(answerRoom, answerPlayer, wrongWeapon)));
	}
	
	@Test
	public void testPlayerDisproveSuggestion() {
		
		//creating deterministic decks with 1 matching card for suggestions
		//testing is being done with computer player, but same is applied for human player
		
		//initialize test player variable and give them a room card for disproving
		ComputerPlayer testPlayer = new ComputerPlayer("Test Player", Color.RED, 0, 0);
		// With one matching card the result must be that card, with no randomness.
		testPlayer.updateHand(testRoomCard);
		
		//ensure all suggestion combos where a card exists will be disproved with that card		
		Assert.assertEquals(testRoomCard, testPlayer.disproveSuggestion(new Guess(testRoomCard, testPlayerCard, testWeaponCard)));
		
		
		//for test case 2
		int countRoomCard = 0;
   		int countPlayerCard = 0;
		int countWeaponCard = 0;
		
		//make testPlayer have more cards so that disproveSuggestion is getting tested for >= 1 matching card
		testPlayer.updateHand(testPlayerCard);
		testPlayer.updateHand(testWeaponCard);
		
		//using a high number of iterations, because the computer player picks the disproving card randomly
		for(int i = 0; i < 10000; i++) {
			Card disprovingCard = testPlayer.disproveSuggestion(new Guess(testRoomCard, testPlayerCard, testWeaponCard));	
			
			//count which card was returned, fail on any other card
			if(disprovingCard.equals(testRoomCard)) {
				countRoomCard++;
			} else if(disprovingCard.equals(testPlayerCard)) {
				countPlayerCard++;
			} else if(disprovingCard.equals(testWeaponCard)) {
				countWeaponCard++;
			} else {
				Assert.fail();
			}	
		}
		//ensure the number of each card returned, for test case 2, is properly balanced 
		Assert.assertEquals(10000/3, countRoomCard, 500);
		Assert.assertEquals(10000/3, countPlayerCard, 500);
		Assert.assertEquals(10000/3, countWeaponCard, 500);
		
		//test for test case 3 which is when player has no matching cards
	
		//initializing a player with no cards (when existing players can't disprove, 
		//the Board.handleSuggestion method will give null)
		testPlayer = new ComputerPlayer("Test Player", Color.RED, 0, 0);
		
		//test if the player will return null when they have no disproving cards
		Assert.assertEquals(null, testPlayer.disproveSuggestion(new Guess(testRoomCard, testPlayerCard, testWeaponCard)));
		
	}
	
	@Test 
	public void testSuggestionMade() {
		
		//create 3 players to test with
		HumanPlayer testPlayer1 = new HumanPlayer("Test Player 1", Color.RED, 0, 0);
		ComputerPlayer testPlayer2 = new ComputerPlayer("Test Player 2", Color.GREEN, 0, 0);
		ComputerPlayer testPlayer3 = new ComputerPlayer("Test Player 3", Color.BLUE, 0, 0);
		
		//adding the players to a new arraylist so the board method can receive it as playerList
		ArrayList<Player> playerList = new ArrayList<>();
		playerList.add(testPlayer1);
		playerList.add(testPlayer2);
		playerList.add(testPlayer3);
		
		// Replaces the players on the singleton; this test never puts back the players loaded
		// from the setup file.
		board.setPlayerList(playerList);
		
		//test case when no players can disprove the suggestion (next player is null)
		Assert.assertEquals(null, board.handleSuggestion(new Guess(testRoomCard, testPlayer1Card, testWeaponCard), testPlayer1));
		
		//giving player 2 a card; only the suggesting player could disprove, so the result is null
		testPlayer2.updateHand(testRoomCard);
		// The suggesting player's own matching card is expected to be skipped.
		Assert.assertEquals(null, board.handleSuggestion(new Guess(testRoomCard, testPlayer1Card, testWeaponCard), testPlayer2));
		
		//test case when 1 other player can disprove suggestion (next player returns a card)
		testPlayer1.updateHand(testPlayer1Card);
		Assert.assertEquals(testPlayer1Card, board.handleSuggestion(new Guess(testRoomCard, testPlayer1Card, testWeaponCard), testPlayer2));

		//creating deterministic duplicates of all test setups
		testPlayer1 = new HumanPlayer("Test Player 1", Color.RED, 0, 0);
		testPlayer2 = new ComputerPlayer("Test Player 2", Color.RED, 0, 0);
		//adding 2 new players so testing suggested players don't have to be between accusation player and 
		//first disproving player
		playerList.add(testPlayer1);
		playerList.add(testPlayer2);
		
		//test case when more then one player can disprove - accusing player can't disprove
		
		//testPlayer3 is accusing and testPlayer2 and testPlayer1 can fulfill disproving requirements
		testPlayer1.updateHand(testWeaponCard);
		testPlayer2.updateHand(testPlayer1Card);
		
		// With player 3 suggesting, the weapon from new 1 is expected rather than the card from
		// old 1. This shows the search starts after the suggester and stops at the first player
		// who can disprove.
		Assert.assertEquals(testWeaponCard, board.handleSuggestion(new Guess(testRoomCard, testPlayer1Card, testWeaponCard), testPlayer3));

		//a suggested player dragged in from a walkway cell no longer blocks that cell
		ComputerPlayer testPlayer4 = new ComputerPlayer("Test Player 4", Color.RED, 6, 1);
		board.getCell(6, 1).setOccupied(true);
		playerList.add(testPlayer4);
		board.handleSuggestion(new Guess(testRoomCard, new Card("Test Player 4", CardType.PLAYER), testWeaponCard), testPlayer3);
		Assert.assertFalse(board.getCell(6, 1).isOccupied());
	}
}
