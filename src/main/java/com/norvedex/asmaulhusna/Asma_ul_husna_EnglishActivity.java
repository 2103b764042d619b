/*
 * Displays a fixed table of names from the inflated layout. Each row's Arabic and Urdu text views
 * get fonts loaded from the app's assets and set text sizes, and the column headings use the Urdu
 * font. onCreate sets the content view before calling initComponents, because every lookup there
 * needs the views to exist. Closing the screen through finish plays a slide-to-the-right
 * transition.
 */
package com.norvedex.asmaulhusna;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

public class Asma_ul_husna_EnglishActivity extends Activity {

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asma_ul_husna_ur);
		initComponents();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// / <summary>
	// / Initialize all components
	// / </summary>
	void initComponents() {
		// If a font fails to load, a short toast shows the error and that typeface field stays
		// null, and the null value is then passed to the setTypeface calls below.
		try {
			typefaceArabic = Typeface.createFromAsset(this.getAssets(),
					"fonts/al_mushaf.ttf");
			typefaceUrdu = Typeface.createFromAsset(this.getAssets(),
					"fonts/alvi_Nastaleeq_Lahori_shipped_1.ttf");
		} catch (Exception e) {
			Toast.makeText(this, "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		// The arrays hold 99 rows, but the loop is bounded by the Constants Arabic id array. That
		// array, and the Urdu and reference id arrays read at the same index, must each hold at
		// most 99 entries. Each id must also exist in the inflated layout, or the setTypeface call
		// on that null view throws.
		textViewUrduAllahNames = new TextView[99];
		textViewArabicAllahNames = new TextView[99];
		textViewReferenceAllahNames = new TextView[99];

		for (int i = 0; i < Constants.textViewArabicAllahNames.length; i++) {
			textViewUrduAllahNames[i] = findViewById(Constants.textViewUrduAllahNames[i]);
			textViewArabicAllahNames[i] = findViewById(Constants.textViewArabicAllahNames[i]);
			// Reference views are only stored; they get no font or size here.
			textViewReferenceAllahNames[i] = findViewById(Constants.textViewReferenceAllahNames[i]);

			textViewArabicAllahNames[i].setTypeface(typefaceArabic);
			textViewUrduAllahNames[i].setTypeface(typefaceUrdu);
			textViewUrduAllahNames[i].setTextSize(25.0f);
			textViewArabicAllahNames[i].setTextSize(30.0f);
		}
		textView_heading_allah_name_sno = findViewById(R.id.textView_heading_allah_name_sno);
		textView_heading_allah_name_arabic = findViewById(R.id.textView_heading_allah_name_arabic);
		textView_heading_allah_name_urdu_meaning = findViewById(R.id.textView_heading_allah_name_urdu_meaning);
		textView_heading_allah_name_roman = findViewById(R.id.textView_heading_allah_name_roman);
		textView_heading_allah_name_refernce = findViewById(R.id.textView_heading_allah_name_refernce);

		// Every heading, including the Arabic-name and roman columns, uses the Urdu font rather
		// than the Arabic one.
		textView_heading_allah_name_sno.setTypeface(typefaceUrdu);
		textView_heading_allah_name_arabic.setTypeface(typefaceUrdu);
		textView_heading_allah_name_urdu_meaning.setTypeface(typefaceUrdu);
		textView_heading_allah_name_roman.setTypeface(typefaceUrdu);
		textView_heading_allah_name_refernce.setTypeface(typefaceUrdu);
	}

	@Override
	public void finish() {
		super.finish();
		// Runs right after super.finish() so that this slide pair replaces the default exit
		// animation.
		overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_right);
	}

	
}
