package unnamed;

import java.io.Serializable;

import org.apache.thrift.TEnum;

/**
 * Enum-like constants with fixed wire values 0 to 7. New states need matching cases in both
 * findByValue and findByName.
 */
public class PlayerState implements TEnum, Serializable {

	/**
	 * No media
	 */
	public static final PlayerState NO_MEDIA = new PlayerState(0);

	/**
	 * Preparing
	 */
	public static final PlayerState PREPARING_MEDIA = new PlayerState(1);

	/**
	 * Ready to play
	 */
	public static final PlayerState READY_TO_PLAY = new PlayerState(2);

	/**
	 * Playing
	 */
	public static final PlayerState PLAYING = new PlayerState(3);

	/**
	 * Paused
	 */
	public static final PlayerState PAUSED = new PlayerState(4);

	/**
	 * Seeking
	 */
	public static final PlayerState SEEKING = new PlayerState(5);

	/**
	 * Done playing
	 */
	public static final PlayerState DONE = new PlayerState(6);

	/**
	 * Error
	 */
	public static final PlayerState ERROR = new PlayerState(7);

	public final int value;

	/**
	 * The constructor is public, so instances made outside the constants are not identical to
	 * them, and reference comparison with the constants fails for them.
	 */
	public PlayerState(int value) {
		this.value = value;
	}

	/**
	 * Get the integer value of this enum value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Find a the enum type by its integer value.
	 * 
	 * @return null if the value is not found.
	 */
	public static PlayerState findByValue(int value) {
		// Returns null for any value outside 0 to 7, so callers decoding wire data must handle an
		// unknown state.
		switch (value) {
		case 0:
			return NO_MEDIA;
		case 1:
			return PREPARING_MEDIA;
		case 2:
			return READY_TO_PLAY;
		case 3:
			return PLAYING;
		case 4:
			return PAUSED;
		case 5:
			return SEEKING;
		case 6:
			return DONE;
		case 7:
			return ERROR;
		default:
			return null;
		}
	}

	/**
	 * The lookup is exact and case-sensitive. Null or any unknown name returns null.
	 */
	public static PlayerState findByName(String name) {

		if ("NO_MEDIA".equals(name)) {
			return NO_MEDIA;
		} else if ("PREPARING_MEDIA".equals(name)) {
			return PREPARING_MEDIA;
		} else if ("READY_TO_PLAY".equals(name)) {
			return READY_TO_PLAY;
		} else if ("PLAYING".equals(name)) {
			return PLAYING;
		} else if ("PAUSED".equals(name)) {
			return PAUSED;
		} else if ("SEEKING".equals(name)) {
			return SEEKING;
		} else if ("DONE".equals(name)) {
			return DONE;
		} else if ("ERROR".equals(name)) {
			return ERROR;
		} else {
			return null;
		}
	}

}
