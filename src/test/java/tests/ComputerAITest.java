package tests;

import pribeFen.Board;
import pribeFen.BoardCell;
import pribeFen.Card;
import pribeFen.CardType;
import pribeFen.ComputerPlayer;
import pribeFen.Guess;

import java.awt.Color;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class ComputerAITest {
	private static Board board;
	private static ArrayList<Card> roomCardList = new ArrayList<Card>();
	private static ArrayList<Card> playerCardList = new ArrayList<Card>();
	private static ArrayList<Card> weaponCardList = new ArrayList<Card>();

	
	@BeforeAll
	public static void setUp() throws Exception { 
		board = Board.getInstance();
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
		board.initialize();
		
		// The board splits its deck by card type, keeping the deck's order
		roomCardList = board.getRoomCardList();
		playerCardList = board.getPlayerCardList();
		weaponCardList = board.getWeaponCardList();
	}
	
	@Test 
	public void testComputerSuggestion() {
		
		// Test ComputerPlayer AI knows that if it has seen all other options, then theyre essentially left with one room to guess as 
		// a suggestion
		ComputerPlayer computer1 = new ComputerPlayer("Test Player1", Color.RED, 0, 0);
		
		//set up an Answer
		board.setTheAnswer(new Guess(roomCardList.get(0), playerCardList.get(0), weaponCardList.get(0)));
		
		// The suggested room is always the room the computer is in
		assertEquals(new Card("Food Court", CardType.ROOM), computer1.createSuggestion(board.getRoom('F')).getRoomCard());
		
		// loop through entire list of weapon cards, make c player have seen them all except for 1
		for (int i = 1; i < weaponCardList.size(); i++) {
			Card weapon = weaponCardList.get(i);
			computer1.updateSeen(weapon);	
		}
		
		// loop through entire list of player cards, make c player have seen them all except for 1
		for (int i = 1; i < playerCardList.size(); i++) {
			Card player = playerCardList.get(i);
			computer1.updateSeen(player);	
		}
		
		// Every weapon and player except index 0 has been seen, so the suggestion has exactly one
		// choice of each.
		assertEquals(weaponCardList.get(0),computer1.createSuggestion(board.getRoom('F')).getWeaponCard());
		assertEquals(playerCardList.get(0),computer1.createSuggestion(board.getRoom('F')).getPlayerCard());
		
		
		
		//Make sure that ComputerPlayers AI creates a suggestion like a real player would
		ComputerPlayer computer2 = new ComputerPlayer("Test Player2", Color.RED, 0, 0);
		//update the seen list to show that the computer player has seen *all but 3* the weapon types
		// loop through entire list of weapon cards, make c player have seen them all except for 3
		for (int i = 3; i < weaponCardList.size(); i++) {
			Card weapon = weaponCardList.get(i);
			computer2.updateSeen(weapon);	
		}
		
		//Ensure that the suggested weapon is always one of the first 3 unseen weapons
		int countWeapon0 = 0;
		int countWeapon1 = 0;
		int countWeapon2 = 0;
		// 100 draws with a tolerance of 15 around 100/3 = 33 accept 18 to 48 hits per weapon. Any
		// seen weapon fails at once.
		for (int i = 0; i < 100; i++) {
			Card suggestionWeapon = computer2.createSuggestion(board.getRoom('F')).getWeaponCard();
			if (suggestionWeapon.equals(weaponCardList.get(0))) {
				countWeapon0++;
			} else if (suggestionWeapon.equals(weaponCardList.get(1))) {
				countWeapon1++;
			} else if (suggestionWeapon.equals(weaponCardList.get(2))) {
				countWeapon2++;
			} else {
				//a seen weapon was suggested
				fail();
			}
		}
		
		//ensure that the size ranges are equal and around the 33% chance of the options existing
		assertEquals(100/3, countWeapon0, 15);
		assertEquals(100/3, countWeapon1, 15);
		assertEquals(100/3, countWeapon2, 15);
		
		
	
		// A new player is created so the weapons seen above do not affect the player-card check.
		computer2 = new ComputerPlayer("Test Player2", Color.RED, 0, 0);
		//update the seen list to show that the computer player has seen *all but 3* the player cards
		// loop through entire list of player cards, make c player have seen them all except for 3
		for (int i = 3; i < playerCardList.size(); i++) {
			Card player = playerCardList.get(i);
			computer2.updateSeen(player);	
		}
		
		//Ensure that the suggested player is always one of the first 3 unseen players
		int countPlayer0 = 0;
		int countPlayer1 = 0;
		int countPlayer2 = 0;
		for (int i = 0; i < 100; i++) {
			Card suggestionPlayer = computer2.createSuggestion(board.getRoom('F')).getPlayerCard();
			if (suggestionPlayer.equals(playerCardList.get(0))) {
				countPlayer0++;
			} else if (suggestionPlayer.equals(playerCardList.get(1))) {
				countPlayer1++;
			} else if (suggestionPlayer.equals(playerCardList.get(2))) {
				countPlayer2++;
			} else {
				//a seen player was suggested
				fail();
			}
		}
		
		//ensure that the size ranges are equal and around the 33% chance of the options existing
		assertEquals(100/3, countPlayer0, 15);
		assertEquals(100/3, countPlayer1, 15);
		assertEquals(100/3, countPlayer2, 15);
		
	}

	@Test
	public void testComputerTargetSelection() {
		
		// Ensuring that a target is picked at random when there are no rooms within reach
		ComputerPlayer computer = new ComputerPlayer("Computer", Color.RED, 12, 7);
		
		//update board to include all adjacent cells
		board.calcTargets(board.getCell(12, 7), 1);
		// Get the list of actual targets
		BoardCell[] validTargets = board.getTargets().toArray(new BoardCell[0]);
		
		// The four counters assume (12,7) has four targets one step away. With fewer,
		// validTargets[3] would throw.
		int countCell1 = 0;
		int countCell2 = 0;
		int countCell3 = 0;
		int countCell4 = 0;
		
		//ensure that all randoms are being picked at least once in this simulation
		for (int i = 0; i < 10000; i++) {
			// Results are compared with ==, so the board must return the same cell objects each
			// time it is asked.
			BoardCell targetCell = computer.selectTarget(1);
			// Increment the approrpiate counter based on the target location
			if (targetCell == validTargets[0]) {
				countCell1++;
			} else if (targetCell == validTargets[1]) {
				countCell2++;
			} else if (targetCell == validTargets[2]) {
				countCell3++;
			} else if (targetCell == validTargets[3]) {
				countCell4++;
			} else {
				fail();
			}
		}
		//ensure that the size ranges are equal and around the 25% chance of the options existing
		assertEquals(10000/4, countCell1, 500);
		assertEquals(10000/4, countCell2, 500);
		assertEquals(10000/4, countCell3, 500);
		assertEquals(10000/4, countCell4, 500);
		
		
		//a reachable unseen room center is always chosen
		computer = new ComputerPlayer("Computer", Color.RED, 9, 8);
		// From (9,8) with 3 steps, the Shoe Store centre is reachable and its card is unseen, so
		// it must win every time.
		assertEquals(board.getRoom('S').getCenterCell(), computer.selectTarget(3));
		
		
	
		// (9,6) is a left-facing doorway in the FileInitTests layout.
		computer = new ComputerPlayer("Computer", Color.RED, 9, 6);

		//update board to include all adjacent cells
		board.calcTargets(board.getCell(9, 6), 1);
		// Get the list of actual targets
		validTargets = board.getTargets().toArray(new BoardCell[0]);
		
		// The counters are reset because validTargets now holds the targets around (9,6).
		countCell1 = 0;
		countCell2 = 0;
		countCell3 = 0;
		countCell4 = 0;
		
		//ensure that if the room has already been seen, then they will not by default try and pick that room
		computer.updateSeen(new Card("Shoe Store", CardType.ROOM));
		
		// Simulate 10000 iterations of selecting a target cell
		for (int i = 0; i < 10000; i++) {
			// The Shoe Store card is now seen, so no single target may be preferred and each of
			// the four must stay near 25%.
			BoardCell targetCell = computer.selectTarget(1);
			// Increment the approrpiate counter based on the target location
			if (targetCell == validTargets[0]) {
				countCell1++;
			} else if (targetCell == validTargets[1]) {
				countCell2++;
			} else if (targetCell == validTargets[2]) {
				countCell3++;
			} else if (targetCell == validTargets[3]) {
				countCell4++;
			} else {
				fail();
			}
		}
		//ensure that the size ranges are equal and around the 25% chance of the options existing
		assertEquals(10000/4, countCell1, 500);
		assertEquals(10000/4, countCell2, 500);
		assertEquals(10000/4, countCell3, 500);
		assertEquals(10000/4, countCell4, 500);
		

	}
	


}
