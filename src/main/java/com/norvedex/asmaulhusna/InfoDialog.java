/*
 * Fills the whole activity with one padded TextView holding the info string; it takes no input
 * from the intent that starts it.
 */
package com.norvedex.asmaulhusna;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class InfoDialog extends Activity {

	// / <summary>
	// / Shows the short text about the app, in the dialog theme the manifest gives it
	// / </summary>
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textViewInfo = new TextView(this);
		textViewInfo.setPadding(24, 24, 24, 24);
		textViewInfo.setText(R.string.info_text);
		setContentView(textViewInfo);
	}
}
