/*
 * An abstract activity that hands its own setup to the subclass's doInit once the platform's
 * onCreate has run, and can show short toast tips.
 */
package vivo.income;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doInit();
	}

	protected abstract void doInit();

	public void showTip(String tip) {
		Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
	}
}
