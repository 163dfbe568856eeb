package pribeFen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Main game window. Only one exists, reached through getInstance.
 */
public class PribeFen extends JFrame {

	private static Board board = Board.getInstance();

	// Side panels
	private CardPanel cardPanel = new CardPanel(board.getPlayerList().get(0));
	/**
	 * These field initializers read player 0 from the board when the window is first built.
	 * getInstance must therefore not be called before the board has been initialized.
	 */
	private GameControlPanel gameControlPanel = new GameControlPanel();

	private BoardPanel boardPanel = new BoardPanel();
	
	private Music music;

	private static PribeFen theInstance;
	
	/**
	 * Created on the first call. GuessDialog also calls this to get its owner frame, and receives
	 * the existing window.
	 */
	public static PribeFen getInstance() {
		if (theInstance == null) {
			theInstance = new PribeFen();
		}
		
		return theInstance;
	}

	private PribeFen() {
		setSize(1000, 700);
		setTitle("Clue: Shopping Mall Edition");
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		// Add the panels to the frame
		add(cardPanel, BorderLayout.EAST);
		cardPanel.setPreferredSize(new Dimension(150, 600));

		add(gameControlPanel, BorderLayout.SOUTH);

		add(boardPanel, BorderLayout.CENTER);
		
		// Music starts as soon as the window is built, before it is shown.
		music = new Music();
		music.startMusic();
	}

	/**
	 * Shows the game over message with the solution and closes the window
	 * @param isWin true if the human player won
	 * @param accusingPlayer player who made the accusation
	 * @param accusation the accusation that was made
	 */
	public void endGame(boolean isWin, Player accusingPlayer, Guess accusation) {
		String message;
		if (isWin) {
			message = "You won!";
		}
		else {
			message = "You lost!";
		}

		message = message + "\n" + accusingPlayer.getName();
		// Compared with Guess.equals, so all three cards must match the answer.
		if (!board.getTheAnswer().equals(accusation)) {
			message = message + " wrongly made the accusation " + accusation.getGuessPhrase() + ".";
		}
		else {
			message = message + " got it right!";
		}
		message = message + "\nThe solution was " + board.getTheAnswer().getGuessPhrase() + ".";

		JOptionPane.showMessageDialog(this, message, "Game Over", JOptionPane.INFORMATION_MESSAGE);
		// Reached only after the message box is dismissed, since showMessageDialog blocks. The
		// closing event triggers EXIT_ON_CLOSE and ends the program.
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}

	/**
	 * Modal dialog: setVisible(true) blocks until dispose is called. guess stays null when the
	 * user cancels or closes the window, so callers must handle a null result.
	 */
	private class GuessDialog extends JDialog {
		Guess guess;
		
		private GuessDialog(Card[] roomCards, Card[] playerCards, Card[] weaponCards, String title) {
			super(PribeFen.getInstance(), title, true);			
			
			String[] roomStrings = new String[roomCards.length];
			String[] playerStrings = new String[playerCards.length];
			String[] weaponStrings = new String[weaponCards.length];

			setLayout(new GridLayout(4, 2));

			Font labelFont = new Font(null, Font.BOLD, 13);

			// Room card label and textbox/combo box
			JLabel roomLabel = new JLabel("Room:  ");
			roomLabel.setHorizontalAlignment(SwingConstants.CENTER);
			roomLabel.setFont(labelFont);
			roomLabel.setBorder(BorderFactory.createEtchedBorder());

			JTextField roomField = null;
			JComboBox<String> roomDropdown = null;

			// Exactly one room card means a suggestion in the current room, shown as a read-only
			// field. Any other count gets a dropdown.
			if (roomCards.length != 1) {
				for (int i = 0; i < roomCards.length; i++) {
					roomStrings[i] = roomCards[i].getName();
				}

				roomDropdown = new JComboBox<String> (roomStrings);
			}
			else {
				roomField = new JTextField(roomCards[0].getName());
				roomField.setEditable(false);
			}

			// Player labels
			JLabel playerLabel = new JLabel("Player:  ");
			playerLabel.setHorizontalAlignment(SwingConstants.CENTER);
			playerLabel.setFont(labelFont);
			playerLabel.setBorder(BorderFactory.createEtchedBorder());

			// Weapon labels
			JLabel weaponLabel = new JLabel("Weapon:  ");
			weaponLabel.setHorizontalAlignment(SwingConstants.CENTER);
			weaponLabel.setFont(labelFont);
			weaponLabel.setBorder(BorderFactory.createEtchedBorder());

			// Add players to the combo box
			for (int i = 0; i < playerCards.length; i++) {
				playerStrings[i] = playerCards[i].getName();
			}

			// Add all weapons to the weapon combo box
			for (int i = 0; i < weaponCards.length; i++) {
				weaponStrings[i] = weaponCards[i].getName();
			}

			// Create the combo boxes
			JComboBox<String> playerDropdown = new JComboBox<String>(playerStrings);
			JComboBox<String> weaponDropdown = new JComboBox<String>(weaponStrings);

			// Buttons
			JButton submitButton = new JButton("Submit");
			JButton cancelButton = new JButton("Cancel");
			
			// roomDropdown is reassigned after starting as null, so it is not effectively final
			// and the local listener class cannot capture it. This copy can be captured. It stays
			// null when only one room card is given.
			JComboBox<String> roomChoice = roomDropdown;
			class SubmitButtonListener implements ActionListener {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The dialog is modal, so the caller is still blocked in setVisible. The rest
					// of this handler runs before that call returns, which means guess is set
					// before the caller reads it.
					PribeFen.GuessDialog.this.dispose(); // Close out dialog
					
					int roomIndex = 0;
					// roomChoice is null with a single room card, so the index is read only when
					// there is a choice.
					if (roomCards.length > 1) {roomIndex = roomChoice.getSelectedIndex();}
					guess = new Guess(roomCards[roomIndex], playerCards[playerDropdown.getSelectedIndex()],
							weaponCards[weaponDropdown.getSelectedIndex()]);					
				}
			}
			submitButton.addActionListener(new SubmitButtonListener());
			
			class CancelButtonListener implements ActionListener {
				@Override
				public void actionPerformed(ActionEvent e) {
					PribeFen.GuessDialog.this.dispose(); // Close out dialog					
				}
			}
			cancelButton.addActionListener(new CancelButtonListener());

			// Add all components
			add(roomLabel);
			if (roomField != null) {add(roomField);}
			else {add(roomDropdown);}

			add(playerLabel);
			add(playerDropdown);

			add(weaponLabel);
			add(weaponDropdown);

			add(submitButton);
			add(cancelButton);

			pack(); // Adjust sizing for individual components
			setLocationRelativeTo(PribeFen.getInstance()); // Centers the dialog
		}

		public Guess getGuess() {return guess;}
	}

	public Guess openSuggestionDialog(Card curRoomCard, Card[] playerCards, Card[] weaponCards) {
		// Suggestions are limited to the room the player is in, passed as the only room choice.
		Card[] roomCards = new Card[1];
		roomCards[0] = curRoomCard;

		// Create a new GuessDialog
		GuessDialog suggestionDialog = new GuessDialog(roomCards, playerCards, weaponCards, "Make a Suggestion");
		suggestionDialog.setVisible(true);

		return suggestionDialog.getGuess();
	}

	public Guess openAccusationDialog(Card[] roomCards, Card[] playerCards, Card[] weaponCards) {
		GuessDialog accusationDialog = new GuessDialog(roomCards, playerCards, weaponCards, "Make an Accusation");
		accusationDialog.setVisible(true);

		return accusationDialog.getGuess();
	}
	
	/**
	 * Human players see the actual disproving card. On computer turns only the fact of disproval
	 * is shown, tinted with the card's color, which disproveSuggestion sets to the disproving
	 * player's color. With no disproof, the panel's own background resets the field.
	 */
	public void updateSuggestionPanels(Guess suggestion, Card disprovingCard, Player activePlayer) {
		gameControlPanel.setGuess(suggestion.getRoomCard().getName() + ", " + suggestion.getPlayerCard().getName() +
				", " + suggestion.getWeaponCard().getName(), activePlayer.getColor()); // Update the guess panel
		
		// Check if no one could disprove the suggestion
		if (disprovingCard == null) {
			gameControlPanel.setGuessResult("No one could disprove the suggestion.", gameControlPanel.getBackground());
		}
		else {
			// Update the guess result panel
			// Update the SEEN panel if the active player is a human
			if (activePlayer instanceof HumanPlayer) {
				gameControlPanel.setGuessResult(disprovingCard.getName(), disprovingCard.getColor());

				// Update the SEEN panel
				cardPanel.updateSeenPanel(activePlayer);

				this.repaint();
			}
			else {gameControlPanel.setGuessResult("Result was disproven.", disprovingCard.getColor());}
		}
	}

	public CardPanel getCardPanel() {return cardPanel;}

	public GameControlPanel getGameControlPanel() {return gameControlPanel;}

	public BoardPanel getBoardPanel() {return boardPanel;}

	
	/**
	 * Order matters: the board must be configured and initialized before the window is built,
	 * because the panels read the player list. An initialization failure is logged, and the game
	 * does not start.
	 */
	public static void main(String[] args) {
		// Make the board
		board = Board.getInstance();
		board.setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
		Logger logger = Logger.getLogger(board.getClass().getName());
		// Initialize the board
		try {
			board.initialize();
		} 
		catch (Exception e) {
			logger.info(e.getMessage());
			return;
		}
		
		JFrame clueGUI = PribeFen.getInstance();
		clueGUI.setVisible(true);
		
		// Setup some UI components appearance
		UIManager.put("ComboBox.selectionBackground", Color.decode("#9cb4db"));
		
		// Player 0 must be a HumanPlayer, otherwise this cast throws ClassCastException.
		HumanPlayer human = (HumanPlayer) board.getPlayerList().get(0);
		JOptionPane.showMessageDialog(clueGUI, "You are " + human.getName() + ".\n" + "Can you find the solution"
				+ " before the computer players?\nClick on a highlighted square to begin!", 
				"Welcome to Clue", JOptionPane.INFORMATION_MESSAGE);
		
		board.doPlayerTurn(human);
	}
}
