/* Stand-in for the game engine's screen, which is not rebuilt: a blank screen. */
package game;

public class GameActivity extends android.app.Activity {
}
