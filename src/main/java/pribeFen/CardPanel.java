package pribeFen;

import java.awt.GridLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Right panel of the window: the known cards of one player, with a section each for people, rooms
 * and weapons, split into the cards in hand and the cards seen.
 */
public class CardPanel extends JPanel {
	// The "Seen" part of each section, indexed by CardType ordinal
	private JPanel[] seenPanels = new JPanel[CardType.values().length];

	public CardPanel(Player player) {
		super();
		setLayout(new GridLayout(3, 1));
		setBorder(BorderFactory.createTitledBorder("Known Cards"));

		CardType[] types = {CardType.PLAYER, CardType.ROOM, CardType.WEAPON};
		String[] titles = {"People", "Rooms", "Weapons"};
		for (int i = 0; i < types.length; i++) {
			JPanel section = new JPanel();
			section.setLayout(new BoxLayout(section, BoxLayout.Y_AXIS));
			section.setBorder(BorderFactory.createTitledBorder(titles[i]));

			JPanel handPanel = new JPanel(new GridLayout(0, 1));
			handPanel.add(new JLabel("In Hand:"));
			addCardFields(handPanel, player.getHand(), types[i]);
			section.add(handPanel);

			seenPanels[types[i].ordinal()] = new JPanel(new GridLayout(0, 1));
			section.add(seenPanels[types[i].ordinal()]);
			add(section);
		}
		updateSeenPanel(player);
	}

	/**
	 * Rebuilds the seen lists from the player's seen cards
	 */
	public void updateSeenPanel(Player player) {
		for (CardType type : CardType.values()) {
			JPanel seenPanel = seenPanels[type.ordinal()];
			seenPanel.removeAll();
			seenPanel.add(new JLabel("Seen:"));
			addCardFields(seenPanel, player.getSeenCards(), type);
		}
		revalidate();
		repaint();
	}

	private void addCardFields(JPanel panel, Collection<Card> cards, CardType type) {
		for (Card card : cards) {
			// The seen cards hold null when nobody could disprove a suggestion
			if (card != null && card.getType() == type) {
				JTextField cardField = new JTextField(card.getName());
				cardField.setEditable(false);
				cardField.setBackground(card.getColor());
				panel.add(cardField);
			}
		}
	}
}
