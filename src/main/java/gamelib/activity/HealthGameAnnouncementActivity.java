package gamelib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import gamelib.GameApi;

/** Shows the health-game advice, then opens the game's screen. */
public class HealthGameAnnouncementActivity extends Activity {
	public static final String ADVICE = "抵制不良游戏，拒绝盗版游戏。\n注意自我保护，谨防受骗上当。\n"
			+ "适度游戏益脑，沉迷游戏伤身。\n合理安排时间，享受健康生活。";
	/** Manifest meta-data: the class name of the game's screen. */
	public static final String META_GAME_ACTIVITY = "gamelib.game_activity";
	/** How long the advice shows before the game opens. */
	public static final long SHOW_MS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView advice = new TextView(this);
		advice.setText(ADVICE);
		setContentView(advice);
		new Handler(getMainLooper()).postDelayed(this::openGame, SHOW_MS);
	}

	private void openGame() {
		startActivity(new Intent().setClassName(this, GameApi.metaData(this).getString(META_GAME_ACTIVITY)));
		finish();
	}
}
