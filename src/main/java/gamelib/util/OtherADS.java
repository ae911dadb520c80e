package gamelib.util;

public class OtherADS {
	/** When on, a clicked splash ad keeps the splash screen 3 s longer after it is dismissed. */
	public static boolean proAdSwitch = false;
}
