package pribeFen;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Singleton that owns the grid, rooms, players, deck and the secret answer, and drives turns.
 * initialize() must run after setConfigFiles(), and the state it builds is shared by every caller
 * of getInstance().
 */
public class Board {
	//FIELDS
	private String layoutResourcePath;
	private String setupResourcePath;
	private BoardCell[][] grid; // stores all cells
	private Set<BoardCell> targets; // the targets are the set of visited cells that terminate paths
	private Set<BoardCell>  visited; // the visited cells are all cells that have been visited 
	private Set<BoardCell>  highlighted = new HashSet<>(); // stores all the cells that are currently highlighted

	private int numCols;
	private int numRows;
	private String layoutConfigFile;
	private String setupConfigFile;
	private Map<Character, Room> roomMap;
	private ArrayList<Player> playerList;
	private ArrayList<Card> deck;
	private ArrayList<Card> roomCardList;
	private ArrayList<Card> playerCardList;
	private ArrayList<Card> weaponCardList;
	private Guess theAnswer;
	private int curTurn = 0;
	private Random rng = new Random();
	public static final int MAX_ROLL = 10;
	
	//CONSTRUCTOR
	private Board() { //constructor
	}

	/**
	 * Created eagerly, so there is exactly one board. Calling initialize() again rebuilds the
	 * rooms, players, deck and grid in place.
	 */
	private static Board theInstance = new Board(); //only instance of board
	
	public static Board getInstance() {
		return theInstance; //return reference to board
	}
	
	//METHODS
	
	//Runs all parts of initialize
	@SuppressWarnings("exports")
	public void initialize() throws FileNotFoundException, BadConfigFormatException {
		// The order matters. deal() needs the deck and player list from the setup file. The layout
		// needs roomMap to validate initials and the player list to place tokens. Adjacency needs
		// the finished grid and each room's center cell.
		loadSetupConfig();
		deal();
		loadLayoutConfig();
		createAdjacencyLists();
	}
	
	//gives board necessary info to open the layout and setup config files
	@SuppressWarnings("exports")
	//Only the file name is passed in; the files are loaded from /data/ on the classpath
	public void setConfigFiles(String layoutConfigFile, String setupConfigFile) {
		// A leading "/" makes getResourceAsStream resolve from the classpath root, so
		// "ClueLayout.csv" is read as "/data/ClueLayout.csv".
		layoutResourcePath = "/data/" + layoutConfigFile;
		setupResourcePath = "/data/" + setupConfigFile;
		this.layoutConfigFile = layoutConfigFile;
		this.setupConfigFile = setupConfigFile;
	}
	
	//Purpose: Read the clue setup file and populate room map and player list
	@SuppressWarnings("exports")
	public void loadSetupConfig() throws FileNotFoundException, BadConfigFormatException{
		
		// Fresh collections on each load, so reloading never accumulates rooms, players or cards.
		roomMap = new HashMap<Character, Room>();
		playerList = new ArrayList<Player>();
		deck = new ArrayList<Card>();
						
		try(InputStream inStream = Board.class.getResourceAsStream(setupResourcePath)) { //try with resources to read & scan in one line
			if (inStream == null) {
				throw new FileNotFoundException("Resource not found on classpath: " + setupResourcePath);
			}
			try (Scanner in = new Scanner(new InputStreamReader(inStream, StandardCharsets.UTF_8))) {
				int lineNum = 0; // for eventual bad config exception
				while(in.hasNextLine()) {
					lineNum++;
					String line = in.nextLine().trim();
					// Checked before the comment test, so a blank line in the setup file is an
					// error and a comment line needs at least the two slashes.
					if (line.length() < 2) throw new BadConfigFormatException(setupResourcePath, "Line " + '"' + lineNum + '"' + " is too short.");
					if (line.startsWith("//")) { // ignore comments
						continue;
					}
					// The separator is exactly comma plus one space. "Room,Kitchen,K" stays one
					// field and fails the type check below.
					String[] lineInfo = line.split(", ");
					if (!lineInfo[0].equals("Room")
							&& !lineInfo[0].equals("Space")
							&& !lineInfo[0].equals("Human")
							&& !lineInfo[0].equals("Computer")
							&& !lineInfo[0].equals( "Weapon")){
						throw new BadConfigFormatException(setupResourcePath, "Room type " + '"' + lineInfo[0] + '"' + " is invalid.");
					}
					
					CardType cardType;
					if (lineInfo[0].equals("Room") || lineInfo[0].equals("Space")) {
						// Room and Space lines are: type, name, one-char initial.
						if (lineInfo.length != 3)  throw new BadConfigFormatException(setupResourcePath, "Line " + '"' + lineNum + '"' + " does not have three comma-seperated partitions.");
						Room room = new Room();
						room.setName(lineInfo[1]);
						if (lineInfo[2].length() != 1) throw new BadConfigFormatException(setupResourcePath, "Initial " + '"' + lineInfo[2] + '"' + " is not a char");
						//INFO: if the key is already in the map, it just doesn't replace the value with the new value
						roomMap.putIfAbsent(lineInfo[2].charAt(0), room);
						// Space lines still get a type here so the variable is assigned, but the
						// check below keeps them out of the deck.
						cardType = CardType.ROOM;
					} else {
						if ((lineInfo[0].equals("Human") || lineInfo[0].equals("Computer"))) {
							// Player lines are: type, name, color, row, col. The casts below
							// follow the order of the returned array.
							Object[] playerInfo = parsePlayerInfo(lineInfo, lineNum); //array to store player color, row, col
							Player player = lineInfo[0].equals("Human") ? new HumanPlayer(lineInfo[1], (Color) playerInfo[0], (Integer) playerInfo[1], (Integer) playerInfo[2])
									: new ComputerPlayer(lineInfo[1], (Color) playerInfo[0], (Integer) playerInfo[1], (Integer) playerInfo[2]);
							playerList.add(player);
							cardType = CardType.PLAYER;
						} else {
							if (lineInfo.length != 2) throw new BadConfigFormatException(setupResourcePath, "Line " + '"' + lineNum + '"' + " does not have two comma-seperated partitions.");
							cardType = CardType.WEAPON;
						}
					}
					// Space lines only define a layout initial. A duplicate Room initial keeps the
					// first Room in roomMap but still adds a card for the second name.
					if (!lineInfo[0].equals("Space")) {
						deck.add(new Card(lineInfo[1], cardType));
					}
				}// END OF WHILE LOOP
			}
		} catch (IOException ioe) {
			throw new FileNotFoundException("Failed reading resource " + setupResourcePath + ": " + ioe.getMessage());
		}
	}
	
	// Break out player color parsing for easier error handling
	private Object[] parsePlayerInfo(String[] lineInfo, int lineNum) throws BadConfigFormatException {
		// Returns {Color, Integer row, Integer col}. Color.decode accepts forms such as "0xFF0000"
		// or "#FF0000".
		if (lineInfo.length != 5) throw new BadConfigFormatException(setupConfigFile, "Line " + '"' + lineNum + '"' + " does not have five comma-seperated partitions.");
		Color playerColor;
		try {
			playerColor = Color.decode(lineInfo[2]);
		} catch (NumberFormatException e) {
			throw new BadConfigFormatException(setupConfigFile, "The player color on line " + '"' + lineNum + '"' + " cannot be decoded as a Color.");
		}
		int playerRow;
		try {
			playerRow = Integer.parseInt(lineInfo[3]);
		} catch (NumberFormatException e) {
			throw new BadConfigFormatException(setupConfigFile, "The player row on line " + '"' + lineNum + '"' + " cannot be parsed as an int.");
		}
		int playerCol;
		try {
			playerCol = Integer.parseInt(lineInfo[4]);
		} catch (NumberFormatException e) {
			throw new BadConfigFormatException(setupConfigFile, "The player col on line " + '"' + lineNum + '"' + " cannot be parsed as an int.");
		}
		return new Object[] {playerColor, playerRow, playerCol};
	}
	
	public void deal() {
		// The answer cards are taken out of this copy before dealing, so they never reach a hand.
		// The deck itself keeps all cards.
		ArrayList<Card> dealingDeck = new ArrayList<>(deck); //copy of deck so we don't mess with og
		splitDeckIntoCardLists(); //splits the deck into roomcard player and weapon list
		
		//get a random roomcard, playercard, weaponcard from the card lists
		// Needs at least one card of each type: Random.nextInt(0, 0) throws
		// IllegalArgumentException.
		Card roomAnswer = roomCardList.get(rng.nextInt(0, roomCardList.size()));
		dealingDeck.remove(roomAnswer);
		Card playerAnswer  = playerCardList.get(rng.nextInt(0, playerCardList.size()));
		dealingDeck.remove(playerAnswer);
		Card weaponAnswer  = weaponCardList.get(rng.nextInt(0, weaponCardList.size()));
		dealingDeck.remove(weaponAnswer);
		
		//set the answer to the 3 random values
		theAnswer = new Guess(roomAnswer, playerAnswer, weaponAnswer);
		
		int currPlayer = 0; // index of the current player
		// Round-robin from player 0. For example, 17 remaining cards and 6 players gives the first
		// five players 3 cards each and the last one 2. Needs a non-empty player list whenever
		// cards remain.
		while (!dealingDeck.isEmpty()) { //while the deck isnt empty
			Card dealtCard = dealingDeck.get(rng.nextInt(0, dealingDeck.size())); // take a random card
			dealingDeck.remove(dealtCard); // remove the random card from the deck
			playerList.get(currPlayer).updateHand(dealtCard); // add the random card to current players hand
			currPlayer++; 
			currPlayer %= playerList.size(); //move onto next player avoiding overflow
		}	
		
		for (Player p : playerList) {						
						// Run only after every card is dealt, so each hand is complete.
						p.colorCardsInHand();
						
		}
	}
	
	/**
	 * Each list keeps the deck's order, which is the setup file's order.
	 */
	private void splitDeckIntoCardLists() {
		roomCardList = new ArrayList<Card>();
		playerCardList = new ArrayList<Card>();
		weaponCardList = new ArrayList<Card>();
		for (Card c: deck) {
			switch(c.getType()){
			case ROOM:
				roomCardList.add(c);
				break;
			case PLAYER:
				playerCardList.add(c);
				break;
			case WEAPON:
				weaponCardList.add(c);
				break;
			default:
				break;
			}
		}
	}
	
	//Purpose: throw exceptions to avoid bad file uploads
	@SuppressWarnings("exports")
	public void loadLayoutConfig() throws FileNotFoundException, BadConfigFormatException{
		ArrayList<String> rowArray = new ArrayList<String>();
		try (InputStream inStream = Board.class.getResourceAsStream(layoutResourcePath)) { //try with resources to read & scan in one line
			if (inStream == null) {
				throw new FileNotFoundException("Resource not found on classpath: " + layoutResourcePath);
			}
			try (Scanner in = new Scanner(new InputStreamReader(inStream, StandardCharsets.UTF_8))) {	
				while (in.hasNextLine())
					// adds line by line to a list
					rowArray.add(in.nextLine());
			}
		} catch (IOException e) {
			throw new FileNotFoundException("Failed reading resource " + layoutResourcePath + ": " + e.getMessage());
		}
			// The first row fixes the column count. An empty layout file fails here with an index
			// error. A trailing blank line counts as a row and fails the column check.
			String[] cellsInRow = rowArray.get(0).split(","); //set cellsInRow to the first row, used to find num columns
			//Compute number of rows & cols
			numRows = rowArray.size();
			numCols = cellsInRow.length;
	
			//initialize grid based on num cols & row
			grid = new BoardCell[numRows][numCols];
			
			for (int r = 0; r < numRows; r++) {
				//holds all the info abt the row
				cellsInRow = rowArray.get(r).split(","); // splits the row based on the commas
				
				if (cellsInRow.length != numCols) {
					throw new BadConfigFormatException(layoutResourcePath, "Row " + r + "  does not have the same amount of columns as the first row");
				}
				
				// The cell is created and stored in the grid before traits are applied. The first
				// char is the room initial; the optional second char is a marker.
				for (int c = 0 ; c < numCols; c++) {
					//check for valid layout file
					BoardCell cell = validateCellInfo(cellsInRow[c], r, c);
					
					//if the cell has a second character, apply its special trait
					if (cellsInRow[c].length() == 2) {
						//set the secondChar to the second char in the cell
						char secondChar = cellsInRow[c].charAt(1);
						setCellTraits(cell, secondChar, r, c);
					}
					
				}//end of cell loop
				
			}//end of row loop
			// Runs after the whole grid exists. Each player's start row and column must lie inside
			// the grid.
			placePlayers();
	}
	
		private BoardCell validateCellInfo(String cellInfo, int r, int c) throws BadConfigFormatException {
			if (cellInfo.length() > 2) {
				throw new BadConfigFormatException(layoutConfigFile, "Cell at  (" + r + "," + c + ") is longer than 2 chars long");
			}
			else if (cellInfo.length() == 0) {
				throw new BadConfigFormatException(layoutConfigFile, "Cell at (" + r + "," + c + ") is empty");
			}
			// The cell is stored before the initial is checked, so a failing cell is left in the
			// grid with no initial.
			grid[r][c] = new BoardCell(r, c);
			BoardCell cell = grid[r][c];
			char initial = cellInfo.charAt(0);
			if (!roomMap.containsKey(initial)) //if it this is true the name in the file is not a room name
				throw new BadConfigFormatException(layoutConfigFile, "No room type with inital " + '"' + initial + '"' + " at (" + r + ", " + c + ")");
			cell.setInitial(initial);
			return cell;
		}
		
		private void setCellTraits(BoardCell cell, char secondChar, int r, int c) throws BadConfigFormatException {
			// The door and room markers are matched first, so a room whose initial is one of these
			// characters can't be a secret passage target.
			switch (secondChar) {
			case '*':
				cell.setRoomCenter(true);
				Room room = roomMap.get(cell.getInitial());
				room.setCenterCell(cell);
				break;
			case '#':
				cell.setRoomLabel(true);
				room = roomMap.get(cell.getInitial());
				room.setLabelCell(cell);
				break;
			case '<':
				cell.setDoorDirection(DoorDirection.LEFT);
				break;
			case '>':
				cell.setDoorDirection(DoorDirection.RIGHT);
				break;
			case '^':
				cell.setDoorDirection(DoorDirection.UP);
				break;
			case 'v':
				cell.setDoorDirection(DoorDirection.DOWN);
				break;
			default:
				// Any other second char must be a room initial and marks a one-way secret passage
				// to that room.
				if (!roomMap.containsKey(secondChar))
					throw new BadConfigFormatException(layoutConfigFile, "cell at ("+r+", "+c+") has a 2nd character " + secondChar + " that is not a special character or room type");
				cell.setSecretPassage(secondChar);
				break;
			}
		}
		
		
		private void placePlayers() {
			for (Player p: playerList) {
				int row = p.getRow();
				int col = p.getCol();
				BoardCell cell = grid[row][col];
				// Start positions inside a room are moved to that room's center cell.
				movePlayerToCell(p, cell);
			}
		}
		
	
	private void createAdjacencyLists() {
		// Keyed by room name, so two rooms sharing a name share one door list.
		Map<String, ArrayList<BoardCell>> doorMap = new HashMap<String, ArrayList<BoardCell>>(); //stores a list of cells next to the door for each room
		ArrayList<BoardCell> secretPassageCells = new ArrayList<BoardCell>(); //stores the cells that are secret passagways

		//Create door map
		for (Room room : roomMap.values()) {
			doorMap.put(room.getName(), new ArrayList<BoardCell>());
		}
		//iterate through array
		for (int r = 0; r < numRows; r++) {
			for (int c = 0; c < numCols; c++) {
				BoardCell cell = grid[r][c];
				char cellInitial = cell.getInitial();
				//Get current room
				Room currentRoom = roomMap.get(cellInitial);
				
				if (cell.isSecretPassage()) { //if cell is secret passage
						secretPassageCells.add(cell); // Add cell to secretPassageCells
						// Dont add any adjacencies here; secret passages are handled after the loop
				} else if (currentRoom.getCenterCell() == null) { //Only add adjacencies for cells whose room has no center cell
							if (r-1 >= 0) { //if cell if not at the top row
								BoardCell testCell = grid[r-1][c]; // Get neighbor
								//Check for going outside the room in the up direction. Add adjacencies if true
								if (!updateAdjacencyIfDoor(cell, testCell, doorMap, DoorDirection.UP)) { // if the cell isnt a door in this direction
									updateAdjacency(cell, testCell);
								}							
							}
							
							if (c+1 < numCols) { //if cell is not at a max column
								BoardCell testCell = grid[r][c+1]; // Get neighbor
								//Check for going outside the room in the right direction. Add adjacencies if true
								if (!updateAdjacencyIfDoor(cell, testCell, doorMap, DoorDirection.RIGHT)) { // if the cell isnt a door in this direction
									updateAdjacency(cell, testCell);
								}				
							}
							
							if (r+1 < numRows) { //if cell is not at max row
								BoardCell testCell = grid[r+1][c]; // Get neighbor
								//Check for going outside the room in the down direction. Add adjacencies if true
								if (!updateAdjacencyIfDoor(cell, testCell, doorMap, DoorDirection.DOWN)) { // if the cell isnt a door in this direction
									updateAdjacency(cell, testCell);
								}				
							}
							
							if (c-1 >= 0) { //if cell is not at 0th column
								BoardCell testCell = grid[r][c-1]; // Get neighbor
								//Check for going outside the room in the left direction. Add adjacencies if true
								if (!updateAdjacencyIfDoor(cell, testCell, doorMap, DoorDirection.LEFT)) { // if the cell isnt a door in this direction
									updateAdjacency(cell, testCell);
								}				
							}
						}
					}
			}//end of row loop
		// Door lists and passage cells must be complete before the centers are linked, hence after
		// the loop.
		addDoorAdjacenciesToRoomCenters(doorMap);
		addSecretPassageAdjacencies(secretPassageCells);
	}
	
	
	/**
	 * A door facing this neighbour links to the neighbour room's center instead of the neighbour
	 * itself, and is recorded so the center can link back. The room it faces needs a center cell,
	 * or null is added.
	 */
	private boolean updateAdjacencyIfDoor(BoardCell cell, BoardCell testCell, Map<String, ArrayList<BoardCell>> doorMap, DoorDirection doorDirection) {
		if (cell.isDoorway() && cell.getDoorDirection() == doorDirection) { //if is a door pointing in this direction
			Room testRoom = getRoom(testCell.getInitial()); //get the test cells room
			cell.addAdjacency(testRoom.getCenterCell()); //door should point to the center of the neighboring cell's room
			ArrayList<BoardCell> doorList = doorMap.get(testRoom.getName()); //get the list of cells out that can exit room
			doorList.add(cell); //add these cells as a door cell's list to the room map
			return true;
		}
		return false;
	}
	
	
	private void updateAdjacency(BoardCell cell, BoardCell testCell) {
		// Cells connect only to neighbours with the same initial, so a walkway never steps
		// directly into room or unused cells.
		if (testCell.getInitial() == cell.getInitial()) { // If the cells are in the same room
			cell.addAdjacency(testCell); // Add the neighbor to the adjList
		}
	}
	
	private void addDoorAdjacenciesToRoomCenters(Map<String, ArrayList<BoardCell>> doorMap) {
		for(Room room: roomMap.values()) {
			BoardCell centerCell = room.getCenterCell();
			// A room without a center is fine only while no door faces it; its list stays empty
			// and the loop never runs.
			for(BoardCell adjCell: doorMap.get(room.getName())) {
				centerCell.addAdjacency(adjCell);
			}
		}
	}

	private void addSecretPassageAdjacencies(ArrayList<BoardCell> secretPassageCells) {
		//For each passage, add the center cell of the other room to the centerCell of the current room
		for (BoardCell secretPassageCell : secretPassageCells) {
			Room originRoom = roomMap.get(secretPassageCell.getInitial());
			BoardCell originCenterCell = originRoom.getCenterCell();
			Room destRoom = roomMap.get(secretPassageCell.getSecretPassage());
			BoardCell destCenterCell = destRoom.getCenterCell();
			// Links one way only. The reverse route needs a passage cell in the destination room.
			originCenterCell.addAdjacency(destCenterCell);
		}
	}
	
	//Purpose: finds all possible paths from startCell to targets
	@SuppressWarnings("exports")
	public void calcTargets(BoardCell startCell, int pathLength) {
		//setup
		targets = new HashSet<BoardCell>();
		visited = new HashSet<BoardCell>();
		// The start is marked visited so no path passes back through it.
		visited.add(startCell);// starts by setting the current visited cell to be the startCell
		
		//next step is to get ajdLists for all items in current adjList and find their adjList
		findAllTargets(startCell, pathLength);
	}
	
	/**
	 * Backtracking search for cells exactly pathLength steps away with no repeated cell. For
	 * example, a roll of 2 from a walkway gives walkway cells two steps away plus any room center
	 * within two steps. With pathLength 0 or less, only room centers reached along the way become
	 * targets.
	 */
	private void findAllTargets(BoardCell startCell, int pathLength) {
		//for every adjacent cell
		for (BoardCell testCell : startCell.getAdjList()) {
			//if the testCell has not been visited and (is not occupied or is a room center)
			if (!visited.contains(testCell) && (!testCell.isOccupied() || testCell.isRoomCenter())) {
				visited.add(testCell); //add the testCell to the visited list
				// Entering a room ends the move even with steps left.
				if (pathLength == 1 || testCell.isRoomCenter()) { //if we have reached our final destination or the testCell is a center cell
					targets.add(testCell); //add the cell to targets
				} else {
					//else find all the targets adjacent to the test Cell
					findAllTargets(testCell, pathLength - 1); //go to next cell
				}
				// Unmarked after exploring so other paths may use this cell.
				visited.remove(testCell);
			}
		}
	}
	
	/**
	 * Compared with Guess.equals against the answer picked in deal().
	 */
	public boolean checkAccusation(Guess accusation) {
		//return accusation equals answer
		return accusation.equals(theAnswer);
	}
	
	public Card handleSuggestion(Guess suggestion, Player suggestingPlayer) {
		dragSuggestedPlayerIn(suggestion, suggestingPlayer);
		PribeFen.getInstance().repaint();
		
		Card disprovingCard = null;
		// Players are asked in turn order starting after the suggester, wrapping around, at most
		// size-1 of them. For example, with 6 players and the suggester at index 4, the order is
		// 5, 0, 1, 2, 3. The modulo at the top of each pass handles the wrap.
		int askedPlayerNum = playerList.indexOf(suggestingPlayer) + 1;	
		for (int playersAsked = 0; playersAsked < playerList.size() - 1; playersAsked++) {
			askedPlayerNum %= playerList.size();
			disprovingCard = playerList.get(askedPlayerNum).disproveSuggestion(suggestion);
			
			if (disprovingCard != null) 
				break;
			askedPlayerNum ++;
		}
		
		// disprovingCard is null when nobody could disprove.
		suggestingPlayer.updateSeen(disprovingCard);
		
		PribeFen.getInstance().updateSuggestionPanels(suggestion, disprovingCard, suggestingPlayer);
		
		return disprovingCard;	
	}
	
	private void dragSuggestedPlayerIn(Guess suggestion, Player suggestingPlayer) {
		Player movedPlayer = new ComputerPlayer("Dumby", null, -1, -1);
		String suggestedPlayerName = suggestion.getPlayerCard().getName();
		
		// If we suggested ourself, dont do anything. No need for a dialog
		if (suggestingPlayer.getName().equals(suggestedPlayerName))
			return;

		// get suggested player from playerList
		for (Player p : playerList) 
			if (p.getName().equals(suggestedPlayerName)) {
				movedPlayer = p;
				// The flag lets the moved player stay in this room on their next turn; see
				// doPlayerTurn.
				movedPlayer.setHasBeenDraggedIn(true);
				break;
				}
			
		//Take the suggested player out of their old room
		Room oldRoom = getRoom(getCell(movedPlayer.getRow(), movedPlayer.getCol())); //get their current room
		// Only room occupants are tracked in a Room; a walkway start frees its cell instead.
		if (oldRoom.getCenterCell() != null) //room center isnt null
			oldRoom.removePlayer(movedPlayer); //remove suggested player from old room
		else
			getCell(movedPlayer.getRow(), movedPlayer.getCol()).setOccupied(false);
		
		//Add suggested player to suggesting player new room
		Room newRoom = getRoom(getCell(suggestingPlayer.getRow(), suggestingPlayer.getCol())); //get the suggesting players room
		// Suggestions are made from room centers, so this places the suggested player on the
		// suggester's center cell.
		newRoom.addPlayer(movedPlayer); //add suggested player to targetRoom
		movedPlayer.setCol(suggestingPlayer.getCol());//set the column to the suggesting players column
		movedPlayer.setRow(suggestingPlayer.getRow()); // set the row to the suggesting players row
	}
	
	//This method assumes that there is a human player (to work properly without one it would have to be rewritten)
		public void handleAccusationButton() {
			//get the current player
			Player curPlayer = playerList.get(curTurn);
			if (curPlayer instanceof ComputerPlayer) {  //if player isnt human
				JOptionPane.showMessageDialog(null, "Wait for your turn to make an accusation!", "Message", JOptionPane.INFORMATION_MESSAGE); //ask to move a cell
				return;
			}
			
			HumanPlayer humanPlayer = (HumanPlayer) curPlayer;
			// Accusations are allowed only while the human's turn is still open, before a target
			// is clicked.
			if (!humanPlayer.isTurnFinished() ) { //if player turn is done or they cant make accusation, return
				Guess accusation = PribeFen.getInstance().openAccusationDialog(roomCardList.toArray(new Card[0]), playerCardList.toArray(new Card[0]), weaponCardList.toArray(new Card[0]));
				if (accusation == null) {
					return;
				}
				
				if (checkAccusation(accusation)) {
					PribeFen.getInstance().endGame(true, humanPlayer, accusation);
				} else {
					PribeFen.getInstance().endGame(false, humanPlayer, accusation);
				}
				
			} else {
				JOptionPane.showMessageDialog(null, "You can only make an accusation at the start of your turn!", "Message", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		
		//This method assumes that there is a human player (to work properly without one it would have to be rewritten)
		public void handleNextButton() {
			final Player curPlayer = playerList.get(curTurn);
			// A turn can't advance until the current player has finished moving.
			if (!curPlayer.isTurnFinished()) { //if turn isn't finished
				if (curPlayer instanceof HumanPlayer) {
					//TELL PLAYER THAT THEY NEED TO FINISH BEFORE CLICKING ON FINISHED
					JOptionPane.showMessageDialog(null, "Please clicking on a highlighted cell before finishing your turn!", "Message", JOptionPane.INFORMATION_MESSAGE);
				} else if (curPlayer instanceof ComputerPlayer){
					JOptionPane.showMessageDialog(null, "Wait for " + curPlayer.getName() + " to finish!", "Message", JOptionPane.INFORMATION_MESSAGE);
				}
				return; //you SHOULD NOT be able to end a turn without first finishing it
			}
			
			curTurn++;
			curTurn %= playerList.size(); //move onto next player avoiding overflow
			
			final Player newPlayer = playerList.get(curTurn);
			doPlayerTurn(newPlayer);
		}
		
	@SuppressWarnings("exports")
	public void doPlayerTurn(Player curPlayer) {
		GameControlPanel gameControlPanel = PribeFen.getInstance().getGameControlPanel();
		BoardPanel boardPanel = PribeFen.getInstance().getBoardPanel();
		
		// Roll the die
		int row = curPlayer.getRow();
		int col = curPlayer.getCol();
		// The upper bound is exclusive, so the roll is 1 to MAX_ROLL inclusive.
		int roll = rng.nextInt(1, MAX_ROLL + 1);
		
		gameControlPanel.setTurn(curPlayer, roll);
		calcTargets(grid[row][col], roll);
					
		if (curPlayer instanceof HumanPlayer) {
			// Case where we were dragged in to a room -> the current cell is also a target
			if (curPlayer.hasBeenDraggedIn()) targets.add(grid[row][col]);

			highlightTargets();
			curPlayer.setTurnFinished(false);
			boardPanel.repaint();
		} else if (curPlayer instanceof ComputerPlayer curComPlayer) {
			//Accusation and ending logic
			Guess accusation = curComPlayer.giveAccusationIfReady();
			if(accusation != null) {
				PribeFen.getInstance().endGame(false, curComPlayer, accusation);
			}
			
			// The old cell is released before the new one is chosen and claimed.
			removePlayerFromCurrentCell(curComPlayer);
			BoardCell newCell = curComPlayer.selectTarget(roll);
			movePlayerToCell(curComPlayer, newCell);
			// newCell is the room center when a room was entered, so this also marks that center
			// occupied.
			if (newCell.getInitial() != 'W') // Mark every non-walkway cell as occupied
				newCell.setOccupied(true);
			boardPanel.repaint();
			
			// Check for suggestion
			if (newCell.isRoomCenter()) {
				Guess suggestion = curComPlayer.createSuggestion(getRoom(newCell)); // create suggestion
				Card disprovingCard = handleSuggestion(suggestion, curComPlayer);
				curComPlayer.updateKnowledgeFromSuggestion(disprovingCard, suggestion);
				
			}
		}
	}
	
	private void highlightTargets() {
		for (BoardCell target: targets) {
			target.setHighlighted(true);
			highlighted.add(target);
			if (target.isRoomCenter()) {
				// The whole room is highlighted so a room target is visible and not just its
				// center.
				Room room = getRoom(target);
				room.setIsHighlighted(true);
			}
		}
	}
	
	@SuppressWarnings("exports")
	public void handleBoardClick(int cellSize, int mouseX, int mouseY, int xOffset, int yOffset) {
		Player curPlayer = playerList.get(curTurn);
		
		//skip turn if not human
		if (!(curPlayer instanceof HumanPlayer)) {
			return;
		}
		
		if (curPlayer.isTurnFinished()) {
			JOptionPane.showMessageDialog(null, "Your turn is finished, press the Next button!", "Message", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		
		// A click counts only on a highlighted target. Otherwise a message is shown and the turn
		// stays open.
		for (BoardCell highCell: highlighted) {
			if (highCell.containsClick(cellSize, mouseX, mouseY, xOffset, yOffset)) { //if you clicked on a highlighted cell, remove player, clear highlighted cells, move player
				removePlayerFromCurrentCell(curPlayer);
				// Highlights are cleared before moving so stale targets can't be clicked again.
				clearHighlightedCells();
				//If the new location is in a room, move player to room center cell
				BoardCell newCell = movePlayerToCell(curPlayer, highCell); 
				
				//don't let suggestion take place on 'W' or 'X' cells
				if (highCell.getInitial() != 'W' && highCell.getInitial() != 'X') {
					PribeFen.getInstance().repaint();
					//Create suggestion since we are in a room
					Guess suggestion = PribeFen.getInstance().openSuggestionDialog(new Card(getRoom(newCell).getName(), CardType.ROOM), playerCardList.toArray(new Card[0]), weaponCardList.toArray(new Card[0]));
					if (suggestion != null) {
						Card disprovingCard = handleSuggestion(suggestion, curPlayer);
						curPlayer.updateSeen(disprovingCard);
					}
				}
				//end turn
				curPlayer.setTurnFinished(true);
				curPlayer.setHasBeenDraggedIn(false);
				return;
			}
		}
		JOptionPane.showMessageDialog(null, "Please select a valid target!", "Message", JOptionPane.INFORMATION_MESSAGE);
	}
	
	private void clearHighlightedCells() {
		//remove highlighting from list, Reassign value to false using for each, then clear highlighted list
		for (BoardCell cell: highlighted) {
			cell.setHighlighted(false);
		}
		
		for (Room room: roomMap.values()) {
			room.setIsHighlighted(false);
		}

		highlighted.clear();
		
		PribeFen.getInstance().repaint();
	}
	
	private BoardCell removePlayerFromCurrentCell(Player player) {
		BoardCell prevCell = getCell(player.getRow(), player.getCol());
		// Room centers track players through the Room; other cells use the occupied flag.
		if (prevCell.isRoomCenter()) { //did the player move from a room center
			Room prevRoom = getRoom(prevCell); 
			prevRoom.removePlayer(player); //remove player from the room
		} else {
			prevCell.setOccupied(false);
		}
		return prevCell;
		
	}
	
	private BoardCell movePlayerToCell(Player player, BoardCell cell) {
		// Any initial other than W and X is a room. The player is placed on that room's center,
		// which must exist. Returns the cell actually used.
		if (cell.getInitial() != 'W' && cell.getInitial() != 'X') { //room check is the initial 
			Room newRoom = getRoom(cell);
			cell = newRoom.getCenterCell();
			newRoom.addPlayer(player);
		}
		else {
			cell.setOccupied(true);
		}
		
		player.setRow(cell.getRow());
		player.setCol(cell.getCol());
		return cell;
	}
	
	public BoardCell getCell(@SuppressWarnings("exports") int row, @SuppressWarnings("exports") int col) { //gets boardcell at row and col
		return grid[row][col];
	}
	
	@SuppressWarnings("exports")
	public Set<BoardCell> getTargets() {
		return targets;
	}

	//gets all rooms as an array
	public Room[] getRoomArray() {
		// Order follows HashMap iteration and is unspecified.
		return roomMap.values().toArray(new Room[1]);
	}

	//gets room from a room initial
	public Room getRoom(char x) {
		return roomMap.get(x);
	}
	
	//gets room from a room boardcell
	public Room getRoom(BoardCell cell) {
		return roomMap.get(cell.getInitial());
	}
	public int getNumRows() {
		return numRows;
	}
	public int getNumCols() {
		return numCols;
	}

	//return list of adjacent cells
	@SuppressWarnings("exports")
	public Set<BoardCell> getAdjList(int row, int col) {
		return grid[row][col].getAdjList();
	}

	@SuppressWarnings("exports")
	public List<Player> getPlayerList() {
		// The live list is returned; callers that change it change the board.
		return playerList;
	}

	@SuppressWarnings("exports")
	public List<Card> getDeck() {
		return deck;
	}
	
	@SuppressWarnings("exports")
	public Guess getTheAnswer() {
		return theAnswer;
	}
	
	public Set<BoardCell> getHighlighted() {
		return highlighted;
	}
	
	@SuppressWarnings("exports")
	public ArrayList<Card> getRoomCardList() {
		return roomCardList;
	}

	@SuppressWarnings("exports")
	public ArrayList<Card> getPlayerCardList() {
		return playerCardList;
	}

	@SuppressWarnings("exports")
	public ArrayList<Card> getWeaponCardList() {
		return weaponCardList;
	}
	
	@SuppressWarnings("exports")
	public void setTheAnswer(Guess theAnswer) {
		this.theAnswer = theAnswer;
	}

	public void setPlayerList(@SuppressWarnings("exports") List<Player> playerList) {
		// The argument must be an ArrayList, or the cast throws ClassCastException.
		this.playerList = (ArrayList<Player>) playerList;
	}
}
