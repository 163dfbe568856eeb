package tests;

import pribeFen.BadConfigFormatException;
import pribeFen.Board;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Checks that initialize() rejects badly formed config files, found under src/test/resources/data/,
 * with a message that names the file.
 */
public class BadConfigTests {
	private static Board board;

	@BeforeAll
	public static void setUp() {
		board = Board.getInstance();
	}

	// A setup line must start with Room, Space, Human, Computer or Weapon
	@Test
	public void testUnknownSetupLineType() {
		board.setConfigFiles("ClueLayout.csv", "BadSetupType.txt");
		BadConfigFormatException e = assertThrows(BadConfigFormatException.class, () -> board.initialize());
		assertTrue(e.getMessage().contains("BadSetupType.txt"));
	}

	// Every layout row must have as many columns as the first
	@Test
	public void testLayoutRowLength() {
		board.setConfigFiles("BadLayoutColumns.csv", "ClueSetup.txt");
		BadConfigFormatException e = assertThrows(BadConfigFormatException.class, () -> board.initialize());
		assertTrue(e.getMessage().contains("BadLayoutColumns.csv"));
	}

	// Every layout cell must start with an initial from the setup file
	@Test
	public void testLayoutInitialNotInLegend() {
		board.setConfigFiles("BadLayoutInitial.csv", "ClueSetup.txt");
		BadConfigFormatException e = assertThrows(BadConfigFormatException.class, () -> board.initialize());
		assertTrue(e.getMessage().contains("BadLayoutInitial.csv"));
	}
}
