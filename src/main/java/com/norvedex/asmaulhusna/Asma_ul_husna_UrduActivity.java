/*
 * Shows the table of names with custom Arabic and Urdu fonts and plays a recorded clip when an
 * Arabic name is tapped. initComponents makes this activity the click listener of each Arabic text
 * view, and onStart builds an array of media players, one per clip. onClick turns the tapped
 * view's id into a row index, and playAudio starts the player at that same index. onDestroy
 * releases the players, and the options menu opens an info screen.
 */
package com.norvedex.asmaulhusna;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

public class Asma_ul_husna_UrduActivity extends Activity implements
		View.OnClickListener {

	// Layout
	Typeface typefaceArabic, typefaceUrdu;
	Animation animationAlpha, animationSlideInLeft, animationSlideInRight;
	TextView textView_heading_allah_name_sno;
	TextView textView_heading_allah_name_arabic;
	TextView textView_heading_allah_name_urdu_meaning;
	TextView textView_heading_allah_name_roman;
	TextView textView_heading_allah_name_refernce;
	TextView[] textViewArabicAllahNames;
	TextView[] textViewUrduAllahNames;
	TextView[] textViewReferenceAllahNames;
	// /PlayerVariables
	private MediaPlayer[] mPlayer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asma_ul_husna_ur);
		initComponents();
	}

	int x = 0;

	// / <summary>
	// / Initialize all components
	// / </summary>
	void initComponents() {
		// A failed font load is dropped without any message, leaving that typeface field null for
		// the setTypeface calls below.
		try {
			typefaceArabic = Typeface.createFromAsset(this.getAssets(),
					"fonts/al_mushaf.ttf");
			typefaceUrdu = Typeface.createFromAsset(this.getAssets(),
					"fonts/alvi_Nastaleeq_Lahori_shipped_1.ttf");
		} catch (Exception e) {

		}
		textViewUrduAllahNames = new TextView[99];
		textViewArabicAllahNames = new TextView[99];
		textViewReferenceAllahNames = new TextView[99];

		for (int i = 0; i < Constants.textViewArabicAllahNames.length; i++) {
			textViewUrduAllahNames[i] = findViewById(Constants.textViewUrduAllahNames[i]);
			textViewArabicAllahNames[i] = findViewById(Constants.textViewArabicAllahNames[i]);
			textViewReferenceAllahNames[i] = findViewById(Constants.textViewReferenceAllahNames[i]);

			textViewArabicAllahNames[i].setTypeface(typefaceArabic);
			textViewUrduAllahNames[i].setTypeface(typefaceUrdu);
			textViewUrduAllahNames[i].setTextSize(25.0f);
			textViewArabicAllahNames[i].setTextSize(30.0f);
			// Only the Arabic column responds to taps, and onClick identifies the row by this
			// view's id.
			textViewArabicAllahNames[i].setOnClickListener(this);
		}
		textView_heading_allah_name_sno = findViewById(R.id.textView_heading_allah_name_sno);
		textView_heading_allah_name_arabic = findViewById(R.id.textView_heading_allah_name_arabic);
		textView_heading_allah_name_urdu_meaning = findViewById(R.id.textView_heading_allah_name_urdu_meaning);
		textView_heading_allah_name_roman = findViewById(R.id.textView_heading_allah_name_roman);
		textView_heading_allah_name_refernce = findViewById(R.id.textView_heading_allah_name_refernce);

		textView_heading_allah_name_sno.setTypeface(typefaceUrdu);
		textView_heading_allah_name_arabic.setTypeface(typefaceUrdu);
		textView_heading_allah_name_urdu_meaning.setTypeface(typefaceUrdu);
		textView_heading_allah_name_roman.setTypeface(typefaceUrdu);
		textView_heading_allah_name_refernce.setTypeface(typefaceUrdu);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// One player per clip in Constants.asmayhusnaAudio, rebuilt on every start after the
		// previous start's players are released.
		// MediaPlayer.create yields null when a clip cannot be prepared, which is why playAudio
		// and onDestroy check each slot.
		for (int i = 0; mPlayer != null && i < mPlayer.length; i++) {
			if (mPlayer[i] != null) {
				mPlayer[i].release();
			}
		}
		// The clips must be in the same order as Constants.textViewArabicAllahNames, because
		// onClick passes a row index straight to playAudio; clip i has to belong to row i.
		mPlayer = new MediaPlayer[Constants.asmayhusnaAudio.length];
		for (int i = 0; i < Constants.asmayhusnaAudio.length; i++) {
			mPlayer[i] = MediaPlayer.create(this, Constants.asmayhusnaAudio[i]);
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {

		// Example: tapping the view whose id is Constants.textViewArabicAllahNames[4] calls
		// playAudio(4), which starts mPlayer[4]. The loop does not stop at the first match, so an
		// id listed twice in Constants would start more than one clip.
		for (int i = 0; i < Constants.textViewArabicAllahNames.length; i++) {
			if (v.getId() == Constants.textViewArabicAllahNames[i]) {
				playAudio(i);
			}
		}

	}

	// / Play audio of the clicked name
	private void playAudio(int ItemPosition)
			throws ArrayIndexOutOfBoundsException {
		// An index at or past mPlayer.length throws ArrayIndexOutOfBoundsException, as the
		// signature declares. The clip array therefore needs at least as many entries as the
		// Arabic id array.
		if (mPlayer[ItemPosition] != null) {
			mPlayer[ItemPosition].start();
		}
	}

	@Override
	protected void onDestroy() {
		// The loop is bounded by the clip count, which equals mPlayer.length because onStart sized
		// the array from it. Each player is reset, then released, and its slot is set to null so
		// that no later check touches a released player.
		for (int i = 0; i < Constants.asmayhusnaAudio.length; i++) {
			if (mPlayer[i] != null) {
				mPlayer[i].reset();
				mPlayer[i].release();
				mPlayer[i] = null;
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// / <summary>
	// / Event for Menu Item Selected
	// /</summary>
	// /<param name="item">Selected Item</param>
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			Intent infoIntent = new Intent(this, InfoDialog.class);
			startActivity(infoIntent);
			// The info screen slides up while no_anim keeps this screen still. The selection is
			// still handed to super afterwards, and its return value becomes the result for every
			// item.
			overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);
		}

		return super.onOptionsItemSelected(item);
	}

}
