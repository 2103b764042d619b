/*
 * Robolectric tests for the two names screens and the info dialog. Each screen is started through
 * launch, which first checks the manifest lists it as a launcher entry. The helpers then read the
 * first and last names, their fonts and their text sizes. Other tests count the MediaPlayer
 * instances the shadow sees while a screen is tapped, restarted and destroyed. The rest check the
 * menu route to InfoDialog and the slide transitions set on finish.
 */
package com.norvedex.asmaulhusna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AsmaUlHusnaTest {

	/**
	 * Asset paths, compared against the family name that Robolectric's typeface shadow records for
	 * a typeface loaded from an asset.
	 */
	static final String ARABIC_FONT = "fonts/al_mushaf.ttf";
	static final String URDU_FONT = "fonts/alvi_Nastaleeq_Lahori_shipped_1.ttf";

	// / Starts a screen as the launcher would: it must be a MAIN/LAUNCHER activity of the manifest
	static <T extends Activity> ActivityController<T> launch(Class<T> screen) {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<String> launchers = new ArrayList<>();
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
			launchers.add(info.activityInfo.name);
		}
		assertTrue(launchers.toString(), launchers.contains(screen.getName()));
		return Robolectric.buildActivity(screen, main.setClassName(context, screen.getName())).setup();
	}

	static void assertFont(String font, TextView view) {
		assertNotNull(view.getTypeface());
		assertEquals(font, shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
	}

	static void assertName(Activity screen, int n, String arabic, String urdu, String reference) {
		// n is 1-based, so the view-id arrays in Constants are read at n - 1; for example, name 99
		// reads index 98.
		TextView arabicView = screen.findViewById(Constants.textViewArabicAllahNames[n - 1]);
		TextView urduView = screen.findViewById(Constants.textViewUrduAllahNames[n - 1]);
		assertEquals(arabic, arabicView.getText().toString());
		assertEquals(urdu, urduView.getText().toString());
		assertEquals(reference, ((TextView) screen.findViewById(Constants.textViewReferenceAllahNames[n - 1]))
				.getText().toString());
		assertFont(ARABIC_FONT, arabicView);
		// Sizes are compared with zero tolerance, so any change to the screen's text size settings
		// breaks this.
		assertEquals(30f, arabicView.getTextSize(), 0f);
		assertFont(URDU_FONT, urduView);
		assertEquals(25f, urduView.getTextSize(), 0f);
	}

	static void assertNamesScreen(Activity screen) {
		assertName(screen, 1, "الرحمن", "بہت مہربان", "الفاتحہ: 3");
		assertName(screen, 99, "الإله", "معبود", "البقرہ: 163");
		// The five column headings use the Urdu font on both screens, not only the names.
		for (int heading : new int[] {R.id.textView_heading_allah_name_sno, R.id.textView_heading_allah_name_arabic,
				R.id.textView_heading_allah_name_urdu_meaning, R.id.textView_heading_allah_name_roman,
				R.id.textView_heading_allah_name_refernce}) {
			assertFont(URDU_FONT, screen.findViewById(heading));
		}
	}

	@Test
	public void urduScreenShowsTheNamesInTheirFonts() {
		assertNamesScreen(launch(Asma_ul_husna_UrduActivity.class).get());
	}

	@Test
	public void englishScreenShowsTheSameNamesInTheSameFonts() {
		assertNamesScreen(launch(Asma_ul_husna_EnglishActivity.class).get());
	}

	// / A screen whose assets can't be read, so neither font loads
	public static class EnglishScreenWithoutAssets extends Asma_ul_husna_EnglishActivity {
		@Override
		public AssetManager getAssets() {
			throw new IllegalStateException("no assets");
		}
	}

	@Test
	public void englishScreenToastsAFontThatFailsToLoad() {
		// The screen is expected to catch the failed font load and show a toast of "Error : "
		// followed by the exception message.
		Robolectric.buildActivity(EnglishScreenWithoutAssets.class).setup();
		assertEquals("Error : no assets", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapOnANamePlaysItsClipAndRestartOrDestroyReleasesThePlayers() {
		List<MediaPlayer> players = new ArrayList<>();
		// Every data source gets media info with a 200 ms duration, so the shadow can prepare each
		// clip the screen creates.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ActivityController<Asma_ul_husna_UrduActivity> controller = launch(Asma_ul_husna_UrduActivity.class);

		controller.get().findViewById(R.id.textViewArabicAllahName_3).performClick();

		// Launch alone creates 99 players in the order of Constants.asmayhusnaAudio, one per name.
		// The tap on name 3 starts only index 2, and the other 98 stay PREPARED.
		assertEquals(99, players.size());
		for (int i = 0; i < players.size(); i++) {
			ShadowMediaPlayer player = shadowOf(players.get(i));
			assertEquals(Constants.asmayhusnaAudio[i], player.getSourceResId());
			assertEquals(i == 2 ? State.STARTED : State.PREPARED, player.getState());
		}
		assertEquals(R.raw.allah_name_3_al_maliku, shadowOf(players.get(2)).getSourceResId());

		// Stopping and restarting ends the first 99 players and creates 99 new ones, 198 in all.
		// The next tap on name 3 must therefore start index 99 + 2 = 101.
		controller.stop().restart();
		assertEquals(198, players.size());
		for (int i = 0; i < 99; i++) {
			assertEquals(State.END, shadowOf(players.get(i)).getState());
		}
		controller.get().findViewById(R.id.textViewArabicAllahName_3).performClick();
		assertEquals(State.STARTED, shadowOf(players.get(101)).getState());

		// Destroy must release the second set as well, so all 198 end in END.
		controller.destroy();
		for (MediaPlayer player : players) {
			assertEquals(State.END, shadowOf(player).getState());
		}
	}

	@Test
	public void tapOnANameWhoseClipFailedToPrepareKeepsTheScreen() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(200, 0));
		// The URI has to match the android.resource form the player is given for clip 3, or the
		// shadow won't throw on that prepare.
		ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.allah_name_3_al_maliku),
				new IOException("cannot prepare"));
		ActivityController<Asma_ul_husna_UrduActivity> controller = launch(Asma_ul_husna_UrduActivity.class);

		controller.get().findViewById(R.id.textViewArabicAllahName_3).performClick();

		// The screen is expected to survive tapping the unprepared clip rather than crash.
		assertTrue(controller.get().findViewById(R.id.textViewArabicAllahName_3).isShown());
		controller.destroy();
	}

	@Test
	public void menuOpensTheInfoScreenSlidingUp() {
		Asma_ul_husna_UrduActivity screen = launch(Asma_ul_husna_UrduActivity.class).get();
		ShadowActivity shadow = shadowOf(screen);
		// Makes startActivity fail unless the target activity is declared in the manifest.
		shadowOf(screen.getApplication()).checkActivities(true);

		shadow.clickMenuItem(R.id.action_settings);

		Intent started = shadow.getNextStartedActivity();
		assertEquals(InfoDialog.class.getName(), started.getComponent().getClassName());
		assertEquals(R.anim.slide_in_up, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.no_anim, shadow.getPendingTransitionExitAnimationResourceId());
		InfoDialog info = Robolectric.buildActivity(InfoDialog.class, started).setup().get();
		// setContentView puts the TextView as the only child of the content frame, so child 0 is
		// the info text.
		TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(screen.getString(R.string.info_text), text.getText().toString());
		assertTrue(text.isShown());
	}

	@Test
	public void finishingANamesScreenSlidesItOutToTheRight() {
		// Both screens are expected to set the same pair of exit animations when finished.
		for (Class<? extends Activity> screen : List.of(Asma_ul_husna_UrduActivity.class,
				Asma_ul_husna_EnglishActivity.class)) {
			Activity activity = launch(screen).get();
			activity.finish();
			assertTrue(activity.isFinishing());
			assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		}
	}
}
