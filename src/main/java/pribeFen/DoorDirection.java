package pribeFen;

/**
 * Enum listing for the different directions that doors can face
 */
public enum DoorDirection {
	/**
	 * Declaration order fixes the ordinal values, so reordering changes anything that relies on
	 * ordinal().
	 */
	LEFT, UP, RIGHT, DOWN, NONE;
}
