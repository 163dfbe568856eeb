/*
 * Builds the game's bottom control strip, a two-row panel: the top row shows whose turn it is and
 * the roll, beside the accusation and next buttons, and the bottom row shows the latest guess and
 * its result. The buttons hold no game logic; each forwards its click to the shared Board
 * instance. Game state comes back in only through the public setters, which write to read-only
 * text fields. The Board must be initialized before construction, because the constructor reads
 * the first entry of its player list and an empty list would throw.
 */
package pribeFen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class GameControlPanel extends JPanel {
	// Text fields and buttons
	private JTextField nameField, rollField;
	private JTextField guessField, guessResultField;
	private JButton accuseButton, nextButton;
	
	/**
	 * The same singleton the buttons forward to. It is read during construction, so it must
	 * already hold its players.
	 */
	private Board board = Board.getInstance();
	
	public GameControlPanel() {
		super();
		// Zero columns lets GridLayout work them out from the component count: two rows and two
		// added panels give one column, so each row panel fills a full-width row.
		setLayout(new GridLayout(2, 0));
		
		// Top and bottom rows
		JPanel topRow = new JPanel();
		topRow.setLayout(new GridLayout(1, 2));
		
		// First player in the list
		Player firstPlayer = board.getPlayerList().get(0);
		
		// Top Left
		JPanel playerPanel = new JPanel();
		playerPanel.setLayout(new BorderLayout());
		
		TitledBorder playerPanelBorder = BorderFactory.createTitledBorder("Whose Turn?");
		playerPanelBorder.setTitleFont(new Font(null, Font.PLAIN, 12));
		playerPanel.setBorder(playerPanelBorder);
		
		nameField = new JTextField("", 20);
		nameField.setFont(new Font(null, Font.PLAIN, 14));
		// Every text field here is display-only and changes only through the setters below.
		nameField.setEditable(false);
		
		playerPanel.add(nameField);
		topRow.add(playerPanel);
		
		// Top Right
		JPanel topRightPanel = new JPanel();
		// Three equal cells, filled in the order they are added: roll display, accuse button, next
		// button.
		topRightPanel.setLayout(new GridLayout(1, 3));
		
		// A GridBagLayout with no constraints keeps the label and field together in the middle of
		// the cell instead of stretching them.
		JPanel rollPanel = new JPanel(new GridBagLayout());
		JLabel rollLabel = new JLabel("Roll: ");
		rollLabel.setFont(new Font(null, Font.BOLD, 20));
		rollField = new JTextField("", 2);
		rollField.setFont(new Font(null, Font.PLAIN, 20));
		rollField.setHorizontalAlignment(SwingConstants.CENTER);
		rollField.setEditable(false);
		rollPanel.add(rollLabel);
		rollPanel.add(rollField);
		topRightPanel.add(rollPanel);
		
		accuseButton = new JButton("Make Accusation");
		nextButton = new JButton("NEXT!");
		
		class NextButtonListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent e) {board.handleNextButton();}
		}
		// Next does nothing itself; the Board decides what the next turn is.
		nextButton.addActionListener(new NextButtonListener());
		
		class AccuseButtonListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent e) {board.handleAccusationButton();}
		}
		// The accusation click is likewise handled entirely by the Board.
		accuseButton.addActionListener(new AccuseButtonListener());
		
		topRightPanel.add(accuseButton);
		topRightPanel.add(nextButton);
		
		topRow.add(topRightPanel);
		
		add(topRow);
		
		// Bottom Row
		JPanel bottomRow = new JPanel();
		bottomRow.setLayout(new GridLayout(1, 2));
		
		// Bottom Left
		JPanel guessPanel = new JPanel();
		guessPanel.setLayout(new BorderLayout());
		
		TitledBorder guessBorder = BorderFactory.createTitledBorder("Guess");
		guessBorder.setTitleFont(new Font(null, Font.PLAIN, 14));
		guessPanel.setBorder(guessBorder);
		
		guessPanel.setFont(new Font(null, Font.PLAIN, 14));
		
		guessField = new JTextField("");
		guessField.setFont(new Font(null, Font.PLAIN, 14));
		guessField.setEditable(false);
		
		guessPanel.add(guessField, BorderLayout.CENTER);
		
		bottomRow.add(guessPanel);
		
		// Bottom Right
		JPanel guessResultPanel = new JPanel();
		guessResultPanel.setLayout(new BorderLayout());
		
		TitledBorder guessResultBorder = BorderFactory.createTitledBorder("Guess Result");
		guessResultBorder.setTitleFont(new Font(null, Font.PLAIN, 14));
		guessResultPanel.setBorder(guessResultBorder);
		
		guessResultField = new JTextField("");
		guessResultField.setFont(new Font(null, Font.PLAIN, 14));
		guessResultField.setEditable(false);
		
		guessResultPanel.add(guessResultField, BorderLayout.CENTER);
		
		bottomRow.add(guessResultPanel);
		
		add(bottomRow);
	}
	
	public JTextField getNameField() {return nameField;}
	
	public JTextField getRollField() {return rollField;}
	
	/**
	 * Writes the text exactly as given and leaves the background alone, unlike the other setters,
	 * which put a leading space before the text.
	 */
	public void setGuessResult(String string) {guessResultField.setText(string);}
	
	/**
	 * Tints the result field, for example with the color of the card that disproved a guess.
	 */
	public void setGuessResult(String string, Color bgColor) {
		guessResultField.setText(" " + string);
		guessResultField.setBackground(bgColor);
	}
	
	public void setGuess(String string) {guessField.setText(" " + string);}
	
	public void setGuess(String string, Color bgColor) {
		guessField.setText(" " + string);
		guessField.setBackground(bgColor);
	}
	
	/**
	 * Shows the name on the player's own color and the roll as plain digits, so a roll of 5 shows
	 * as "5".
	 */
	public void setTurn(Player player, int rollNum) {
		nameField.setText(" " + player.getName());
		nameField.setBackground(player.getColor());
		rollField.setText(Integer.valueOf(rollNum).toString());
	}
	
	/**
	 * Standalone preview. It configures and initializes the Board first because the constructor
	 * reads its player list, then fills the fields with sample values. The sample player is made
	 * here and is not taken from the Board.
	 */
	public static void main(String[] args) throws Exception {
		Board.getInstance().setConfigFiles("ClueLayout.csv", "ClueSetup.txt");
		Board.getInstance().initialize();
		GameControlPanel panel = new GameControlPanel();
		JFrame frame = new JFrame();
		frame.setContentPane(panel);
		frame.setSize(750,180);		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		
		// Sample data
		panel.setTurn(new ComputerPlayer( "Col. Mustard", Color.ORANGE, 0, 0), 5 );
		panel.setGuess("I have no guess!");
		panel.setGuessResult("So you have nothing?");
	}
}
