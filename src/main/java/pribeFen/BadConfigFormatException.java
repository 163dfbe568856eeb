package pribeFen;

/**
 * Thrown when a setup or layout file does not have the expected format.
 */
public class BadConfigFormatException extends Exception {
	/**
	 * @param file the config file that is wrong
	 * @param message what is wrong with it
	 */
	public BadConfigFormatException(String file, String message) {
		super("Bad config file " + file + ": " + message);
	}
}
