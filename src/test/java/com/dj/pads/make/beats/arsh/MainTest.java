/*
 * Drives the Main activity under Robolectric and checks what a user sees and starts: the pads and
 * buttons, looping pad sounds, recording with its permission and format choices, the recordings
 * dialog with play and share, the rating link and the interstitial swap. setUp runs before every
 * test. It gives shadow players media info so they can prepare, and a create listener fills
 * players in creation order, so tests index it by the order pads were tapped. Every tap idles the
 * main looper so posted work finishes before the asserts.
 */
package com.dj.pads.make.beats.arsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * The application Robolectric builds for each test; its shadow grants and denies the
	 * permissions the tests need.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<?> controller;
	private Main main;

	@Before
	public void setUp() throws Exception {
		// Host set-up: Robolectric's MediaPlayer needs media info for a data source to prepare it.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Start the launcher activity that the manifest names, as a user's tap on the icon does.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass fails the setup unless the manifest's launcher is Main or a subclass of it;
		// setup() then takes the activity through creation to resume.
		controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Main.class), launch).setup();
		main = (Main) controller.get();
	}

	/**
	 * Looks a view up by its id name at run time, so numbered pads can be reached in a loop; an
	 * unknown name gives id 0 and fails the instanceof checks.
	 */
	private View view(String name) {
		return main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
	}

	private void tap(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Where the tests expect recordings: a folder named after the app under external storage.
	 */
	private File folder() {
		return new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name));
	}

	@Test
	public void startShowsPadsButtonsAndBanner() {
		// Pads run from toggleButton1 to toggleButton30 inclusive, and each must be a
		// ToggleButton.
		for (int i = 1; i <= 30; i++) {
			assertTrue(view("toggleButton" + i) instanceof ToggleButton);
		}
		for (String button : new String[] { "btnStart", "btnStop", "btnFormat", "btnRecords", "btnPuan" }) {
			assertTrue(view(button) instanceof ImageView);
		}
		// Before any recording only Stop is disabled; recordThenStop checks that this flips.
		assertFalse(view("btnStop").isEnabled());
		assertTrue(view("btnStart").isEnabled());
		assertTrue(view("btnFormat").isEnabled());
		// The banner slot is a LinearLayout whose first child must be the ad view, here the stub's
		// empty view of banner height.
		LinearLayout adView = (LinearLayout) view("adView");
		assertTrue(adView.getChildAt(0) instanceof AdView);

		// Back with nothing open must finish the activity.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void padsLoopTheirOwnSoundsAndStopOnUncheckAndPause() {
		// Players are created in tap order, so get(0) is pad 5's and get(1) is pad 9's; a count of
		// exactly two means no other player was made.
		tap(R.id.toggleButton5);
		tap(R.id.toggleButton9);
		assertEquals(2, players.size());
		MediaPlayer bass = players.get(0), chords1 = players.get(1);
		assertEquals(R.raw.bass, shadowOf(bass).getSourceResId());
		assertEquals(R.raw.chords1, shadowOf(chords1).getSourceResId());
		assertTrue(bass.isLooping() && bass.isPlaying() && chords1.isPlaying());

		// Unchecking pad 5 must release its player, which the shadow marks as END, while pad 9
		// keeps playing.
		tap(R.id.toggleButton5);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(bass).getState());
		assertTrue(chords1.isPlaying());

		// Pausing the activity must release the remaining pad player as well.
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(chords1).getState());
	}

	@Test
	public void recordWithoutBothPermissionsOnlyAsksForThem() {
		// With storage missing, Start must ask for both permissions at once, compared as sets
		// since their order is free, and must create no recorder or toast.
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
		tap(R.id.btnStart);

		String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
		assertEquals(new HashSet<>(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)),
				new HashSet<>(List.of(asked)));
		assertNull(ReflectionHelpers.getField(main, "recorder"));
		assertNull(ShadowToast.getLatestToast());
		assertTrue(view("btnStart").isEnabled());
	}

	@Test
	public void recordThenStop() {
		// With both permissions granted, Start records at once, locks Format while recording and
		// defaults to MIC and MPEG_4.
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		tap(R.id.btnStart);

		assertEquals("Start Recording", ShadowToast.getTextOfLatestToast());
		assertFalse(view("btnStart").isEnabled());
		assertFalse(view("btnFormat").isEnabled());
		assertTrue(view("btnStop").isEnabled());
		MediaRecorder recorder = ReflectionHelpers.getField(main, "recorder");
		ShadowMediaRecorder shadow = shadowOf(recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.MPEG_4, shadow.getOutputFormat());
		// The file sits directly in the recordings folder under a digits-only name ending in .mp3:
		// 12345.mp3 matches, rec1.mp3 does not.
		File output = new File(shadow.getOutputPath());
		assertEquals(folder().getAbsolutePath(), output.getParent());
		assertTrue(output.getName().matches("\\d+\\.mp3"));

		// Stop must release the recorder, not only stop it, and restore all three buttons.
		tap(R.id.btnStop);
		assertEquals("Stop Recording", ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
		assertTrue(view("btnStart").isEnabled());
		assertTrue(view("btnFormat").isEnabled());
		assertFalse(view("btnStop").isEnabled());

		// A recording left running must be released when the activity is torn down; the field is
		// read again because the earlier recorder is already released.
		tap(R.id.btnStart);
		recorder = ReflectionHelpers.getField(main, "recorder");
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
	}

	@Test
	public void formatPickSetsTheNextRecordingsFormat() {
		// Format opens a single-choice list of the two formats with MPEG 4, at index 0, checked by
		// default.
		tap(R.id.btnFormat);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.choose_format_title), shadowOf(dialog).getTitle().toString());
		ListView list = dialog.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("MPEG 4", list.getAdapter().getItem(0));
		assertEquals("3GPP", list.getAdapter().getItem(1));
		assertEquals(0, list.getCheckedItemPosition());

		// Picking 3GPP closes the dialog and takes effect on the next recording, as the recorder's
		// THREE_GPP output format shows.
		shadowOf(dialog).clickOnItem(1);
		assertFalse(dialog.isShowing());
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		tap(R.id.btnStart);
		MediaRecorder recorder = ReflectionHelpers.getField(main, "recorder");
		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, shadowOf(recorder).getOutputFormat());
	}

	private Dialog openRecords() {
		tap(R.id.btnRecords);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * createNewFile returns false for a name that already exists, so recording the same name twice
	 * fails the test.
	 */
	private void record(String name) throws Exception {
		folder().mkdirs();
		assertTrue(new File(folder(), name).createNewFile());
	}

	@Test
	public void recordsListsEveryFileByName() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		record("1.mp3");
		record("2.mp3");
		Dialog dialog = openRecords();

		RecyclerView recycler = dialog.findViewById(R.id.recycler);
		HashSet<String> names = new HashSet<>();
		// Only attached rows are children, which covers every file while all rows fit on screen,
		// as two do here.
		for (int i = 0; i < recycler.getChildCount(); i++) {
			names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.text)).getText().toString());
		}
		assertEquals(new HashSet<>(List.of("1.mp3", "2.mp3")), names);
		assertEquals(View.GONE, dialog.findViewById(R.id.textView).getVisibility());
	}

	@Test
	public void recordsShowsEmptyTextForMissingOrEmptyFolderAndNeedsReadAccess() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		// A missing folder and an existing empty one must both show the empty text.
		assertFalse(folder().exists());
		assertEquals(View.VISIBLE, openRecords().findViewById(R.id.textView).getVisibility());
		folder().mkdirs();
		assertEquals(View.VISIBLE, openRecords().findViewById(R.id.textView).getVisibility());

		// Once read access is denied, even a folder holding 1.mp3 must give an empty adapter.
		shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		record("1.mp3");
		RecyclerView recycler = openRecords().findViewById(R.id.recycler);
		assertEquals(0, recycler.getAdapter().getItemCount());
	}

	private View row() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		record("1.mp3");
		RecyclerView recycler = openRecords().findViewById(R.id.recycler);
		return recycler.getChildAt(0);
	}

	@Test
	public void playSendsTheFileUriAsAudio() throws Exception {
		row().findViewById(R.id.play).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(new File(folder(), "1.mp3")), intent.getData());
		assertEquals("audio/*", intent.getType());
	}

	@Test
	public void shareOpensChooserForTheFile() throws Exception {
		row().findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(main.getString(R.string.app_name), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, with the file as
		// EXTRA_STREAM.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/mp3", send.getType());
		assertEquals(Uri.fromFile(new File(folder(), "1.mp3")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rateOpensTheStorePageOfThisPackage() {
		tap(R.id.btnPuan);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.dj.pads.make.beats.arsh",
				intent.getDataString());
	}

	@Test
	public void kazancReplacesTheInterstitialWithANewOne() {
		// Kazanc must store a new InterstitialAd; no ad ever loads with the stub, so isAdLoaded
		// stays false.
		InterstitialAd first = ReflectionHelpers.getField(main, "fb_interstitialAd");
		main.Kazanc();
		InterstitialAd second = ReflectionHelpers.getField(main, "fb_interstitialAd");
		assertNotSame(first, second);
		assertFalse(second.isAdLoaded());
	}
}
