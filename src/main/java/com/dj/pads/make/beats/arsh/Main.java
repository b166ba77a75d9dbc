/*
 * Runs one screen that combines thirty looping sound toggles, a microphone recorder, a list of
 * saved recordings, and banner and interstitial ads. onCreate builds the ads and wires the four
 * control buttons to btnClick. It also gives each ToggleButton N a listener that creates, loops
 * and starts player mpN from a raw resource when checked, and releases it through stopPlayingN
 * when unchecked. startRecording and stopRecording share the recorder field and write timestamped
 * files into a folder named after the app on external storage, using the index currentFormat
 * chosen in the format dialog. The records dialog scans that folder with getFromSdcard into
 * arrayList, which ItemsAdapter shows, and each row opens or shares its file; onPause releases
 * every player and onDestroy ends any recording.
 */
package com.dj.pads.make.beats.arsh;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dj.pads.make.beats.arsh.model.Recordings;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Main extends Activity 
{

	/**
	 * Tag used by the interstitial listeners' log lines.
	 */
	private final String TAG = Main.class.getSimpleName();
	/**
	 * Banner view created in onCreate and added to the layout's adView container.
	 */
	private AdView fb_adView;
	/**
	 * Interstitial shown from the Format and Records buttons once it has loaded. onCreate and
	 * Kazanc each assign a fresh instance here, and their listeners show it as soon as it loads.
	 */
	private InterstitialAd fb_interstitialAd;
	private InterstitialAd interstitialAd;
	private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".mp3";
	private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp3";
	/**
	 * Folder name under external storage, set from the app_name string in onCreate. getFilename
	 * reads it, so onCreate must have run before any recording starts; getFromSdcard builds the
	 * same folder path from app_name on its own.
	 */
	private static  String AUDIO_RECORDER_FOLDER;
	/**
	 * Player N belongs to toggle N. It is non-null only while that loop plays, and stopPlayingN is
	 * the only place that releases it and sets it back to null.
	 */
	private MediaPlayer	mp1,mp2,mp3,mp4,mp5,mp6,mp7,mp8,mp9,mp10,mp11,mp12,mp13,mp14,mp15,mp16,mp17,mp18,mp19,mp20,mp21,mp22,mp23,mp24,mp25,mp26,mp27,mp28,mp29,mp30;
	

	/**
	 * One listener per toggle, all built in onCreate. Each name carries the sound resource it
	 * plays; for example, chords1Listener sits on toggle 9 and drives mp9.
	 */
	private OnCheckedChangeListener bass1Listener,bass2Listener,bass3Listener,bass4Listener,
	bassListener,chords2Listener,chords3Listener,chords4Listener,chords1Listener,davulListener,
	drums1Listener,drums2Listener,drums3Listener,drums4Listener,g1Listener,g2Listener,g3Listener,g4Listener,
	g5Listener,growListener,lead1Listener,lead2Listener,lead3Listener,lead4Listener,loopListener,
	perc1Listener,perc2Listener,perc3Listener,perc4Listener,syntListener;
	
	/**
	 * Shared click handler for the Start, Stop, Format and Records buttons. setButtonHandlers
	 * attaches it, and it dispatches on the view id.
	 */
	private OnClickListener btnClick = new OnClickListener() {
		@Override
		public void onClick(View v) 
		{

			switch (v.getId()) 
			{
			
			case R.id.btnStart: 
			{

				// Both WRITE_EXTERNAL_STORAGE and RECORD_AUDIO must be granted. If either is not,
				// this tap only raises the system request with code PERMISSION_ALL and records
				// nothing.
				if (!hasPermissions(Main.this, PERMISSIONS))
				{

					ActivityCompat.requestPermissions(Main.this, PERMISSIONS, PERMISSION_ALL);
				}
				else{
					Toast.makeText(Main.this,"Start Recording", Toast.LENGTH_SHORT).show();
					// The buttons switch to the recording state before startRecording runs. If
					// prepare or start fails, startRecording switches them back itself, so Start
					// is enabled again after a failed start.
					enableButtons(true);
					startRecording();
				}
				break;
			}
			case R.id.btnStop: 
			{
				Toast.makeText(Main.this,"Stop Recording", Toast.LENGTH_SHORT).show();
				// enableButtons enables Stop only while recording. stopRecording does nothing when
				// recorder is already null.
				enableButtons(false);
				stopRecording();
				break;
			}
			case R.id.btnFormat: 
			{

				// The format dialog is shown first, and then any interstitial that has finished
				// loading goes up over it.
				displayFormatDialog();
				if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {

					fb_interstitialAd.show();
				}

				break;
			}
			case R.id.btnRecords:
			{

				// Same order as Format: the records dialog first, then any loaded interstitial.
				displayRecordDialog();
				if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {

					fb_interstitialAd.show();
				}
				break;
			}
			}

		}

	};

	/**
	 * A new Dialog is built on every tap, and recyclerView and textViewEmpty are rebound to its
	 * views. getFromSdcard writes to textViewEmpty, so it must run after these assignments.
	 */
	private void displayRecordDialog()
	{

		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog);

		// findViewById is called on the dialog, not the activity, because the list views live in
		// R.layout.dialog.
		recyclerView = dialog.findViewById(R.id.recycler);
		textViewEmpty = dialog.findViewById(R.id.textView);

		// The adapter wraps arrayList itself, so the entries getFromSdcard adds below appear
		// without any copy.
		ItemsAdapter adapter = new ItemsAdapter(arrayList);    
		recyclerView.setAdapter(adapter);  
		LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(llm);
		mAdapter = adapter;

		// Without read permission the scan is skipped. The dialog then shows whatever arrayList
		// already held from an earlier scan, and textViewEmpty keeps the visibility set in the
		// layout.
		if(checkReadExternalPermission()){

			getFromSdcard();

		}
		
		dialog.show();

	}

	private boolean checkReadExternalPermission()
	{

		// Checks the app's own grant of READ_EXTERNAL_STORAGE and returns false when it is denied.
		return checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Empty-list label of the most recently opened records dialog. It stays null until
	 * displayRecordDialog first runs.
	 */
	private TextView textViewEmpty;

	/**
	 * Created once in onCreate and then reused. getFromSdcard clears and refills it, and every
	 * ItemsAdapter holds this same list.
	 */
	private ArrayList<Recordings> arrayList;
	private RecyclerView recyclerView;

	/**
	 * Row view for one recording. It shows the file name and wires the play and share icons to
	 * that file.
	 */
	private class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		private Recordings mRecording;
		private TextView textViewName;
		private ImageView imageViewShare, imageViewPlay;

		/**
		 * Returning false leaves a long press unconsumed.
		 */
		@Override
		public boolean onLongClick(View view) {
			return false;
		}

		@Override
		public void onClick(View view) {
		}

		/**
		 * The row layout must contain views with the ids text, play and share. Otherwise these
		 * fields stay null and bindData fails when it sets them.
		 */
		public ItemsViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
			textViewName = itemView.findViewById(R.id.text);
			imageViewPlay = itemView.findViewById(R.id.play);
			imageViewShare = itemView.findViewById(R.id.share);
		}

		public void bindData(Recordings recording) {
			// The click handlers below read mRecording when clicked, not when bound. A recycled
			// holder therefore acts on the item it currently shows.
			mRecording = recording;
			textViewName.setText(recording.getName());
			imageViewPlay.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) {
					Intent intent=new Intent();
					intent.setAction(android.content.Intent.ACTION_VIEW);
					File file = new File(mRecording.getPath());
					intent.setDataAndType(Uri.fromFile(file),"audio/*");
					startActivity(intent);
				}
			});
			imageViewShare.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) {

					// The file goes out as EXTRA_STREAM with type audio/mp3. The chooser is titled
					// with app_name and asks for a target on every share.
					Uri uri = Uri.fromFile(new File(mRecording.getPath()));
					Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.setType("audio/mp3");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(intent, 
							getResources().getString(R.string.app_name)));
				}
			});
		}
	}

	/**
	 * Adapter over a list that Main owns. It never changes the list, so the rows follow the size
	 * and order of arrayList at layout time.
	 */
	private class ItemsAdapter extends RecyclerView.Adapter<ItemsViewHolder> {

		private ArrayList<Recordings> mRecordings;

		public ItemsAdapter(ArrayList<Recordings> recordings) {
			mRecordings = recordings;
		}

		@Override
		public int getItemViewType(int position) {
			return super.getItemViewType(position);
		}
		@Override
		public ItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			// The row is inflated without attaching it to viewGroup, because RecyclerView adds it
			// itself.
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.saved_records_items,viewGroup,false);
			return new ItemsViewHolder(view);
		}
		@Override
		public int getItemCount() 
		{
			return mRecordings.size();
		}
		@Override
		public void onBindViewHolder(ItemsViewHolder holder, int position) 
		{
			// Position maps straight to the list index; for example, position 0 binds the first
			// entry that listFiles returned.
			holder.bindData(mRecordings.get(position));
		}

	}  
	/**
	 * Last directory listing made by getFromSdcard.
	 */
	private File[] listFile;
	/**
	 * Rebuilds arrayList from the recordings folder on external storage, with one Recordings per
	 * entry holding its absolute path and name, then sets the empty label. It reads textViewEmpty
	 * and arrayList, so it runs from displayRecordDialog after the dialog views are bound.
	 */
	public void getFromSdcard()
	{

		File file = new File(Environment.getExternalStorageDirectory(),getResources().getString(R.string.app_name)); 
		if (file.isDirectory())
		{

			// listFiles returns every entry in the folder, in no guaranteed order, and nothing
			// here filters by extension.
			listFile = file.listFiles();

			// The list is cleared only when the folder exists, so appending below never repeats an
			// earlier listing.
			arrayList.clear();
			Log.d("arraylist",String.valueOf(listFile.length));
			for (int i = 0; i < listFile.length; i++)
			{                
				Recordings recordings = new Recordings(listFile[i].getAbsolutePath(),listFile[i].getName());
				arrayList.add(recordings);
				Log.d("arraylist",listFile[i].getName());
			}
			// For example, an existing but empty folder gives size 0 and shows the label, while a
			// folder with three files hides it.
			if(arrayList.size() == 0){

				textViewEmpty.setVisibility(View.VISIBLE);
			} else {

				textViewEmpty.setVisibility(View.GONE);
			}

		}
		else{

			// The folder does not exist yet, as before the first recording, when getFilename
			// creates it.
			textViewEmpty.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Stops and releases player 1 and nulls the field. The null check makes a second call, or a
	 * call for a loop that never started, do nothing; stopPlaying2 to stopPlaying30 follow the
	 * same pattern for their own players.
	 */
	private void stopPlaying1() {
		if (mp1 != null) {
			mp1.stop();
			mp1.release();
			mp1 = null;
		} 
	}
	private void stopPlaying2() {
		if (mp2 != null) {
			mp2.stop();
			mp2.release();
			mp2 = null;
		} 
	}
	private void stopPlaying3() {
		if (mp3 != null) {
			mp3.stop();
			mp3.release();
			mp3 = null;
		} 
	}
	private void stopPlaying4() {
		if (mp4 != null) {
			mp4.stop();
			mp4.release();
			mp4 = null;
		} 
	}
	private void stopPlaying5() {
		if (mp5 != null) {
			mp5.stop();
			mp5.release();
			mp5 = null;
		} 
	}
	private void stopPlaying6() {
		if (mp6 != null) {
			mp6.stop();
			mp6.release();
			mp6 = null;
		} 
	}
	private void stopPlaying7() {
		if (mp7 != null) {
			mp7.stop();
			mp7.release();
			mp7 = null;
		} 
	}
	private void stopPlaying8() {
		if (mp8 != null) {
			mp8.stop();
			mp8.release();
			mp8 = null;
		} 
	}
	private void stopPlaying9() {
		if (mp9 != null) {
			mp9.stop();
			mp9.release();
			mp9 = null;
		} 
	}
	private void stopPlaying10() {
		if (mp10 != null) {
			mp10.stop();
			mp10.release();
			mp10 = null;
		} 
	}
	private void stopPlaying11() {
		if (mp11 != null) {
			mp11.stop();
			mp11.release();
			mp11 = null;
		} 
	}
	private void stopPlaying12() {
		if (mp12 != null) {
			mp12.stop();
			mp12.release();
			mp12 = null;
		} 
	}
	private void stopPlaying13() {
		if (mp13 != null) {
			mp13.stop();
			mp13.release();
			mp13 = null;
		} 
	}
	private void stopPlaying14() {
		if (mp14 != null) {
			mp14.stop();
			mp14.release();
			mp14 = null;
		} 
	}
	private void stopPlaying15() {
		if (mp15 != null) {
			mp15.stop();
			mp15.release();
			mp15 = null;
		} 
	}
	private void stopPlaying16() {
		if (mp16 != null) {
			mp16.stop();
			mp16.release();
			mp16 = null;
		} 
	}
	private void stopPlaying17() {
		if (mp17 != null) {
			mp17.stop();
			mp17.release();
			mp17 = null;
		} 
	}
	private void stopPlaying18() {
		if (mp18 != null) {
			mp18.stop();
			mp18.release();
			mp18 = null;
		} 
	}
	private void stopPlaying19() {
		if (mp19 != null) {
			mp19.stop();
			mp19.release();
			mp19 = null;
		} 
	}
	private void stopPlaying20() {
		if (mp20 != null) {
			mp20.stop();
			mp20.release();
			mp20 = null;
		} 
	}
	private void stopPlaying21() {
		if (mp21 != null) {
			mp21.stop();
			mp21.release();
			mp21 = null;
		} 
	}
	private void stopPlaying22() {
		if (mp22 != null) {
			mp22.stop();
			mp22.release();
			mp22 = null;
		} 
	}
	private void stopPlaying23() {
		if (mp23 != null) {
			mp23.stop();
			mp23.release();
			mp23 = null;
		} 
	}
	private void stopPlaying24() {
		if (mp24 != null) {
			mp24.stop();
			mp24.release();
			mp24 = null;
		} 
	}
	private void stopPlaying25() {
		if (mp25 != null) {
			mp25.stop();
			mp25.release();
			mp25 = null;
		} 
	}
	private void stopPlaying26() {
		if (mp26 != null) {
			mp26.stop();
			mp26.release();
			mp26 = null;
		} 
	}
	private void stopPlaying27() {
		if (mp27 != null) {
			mp27.stop();
			mp27.release();
			mp27 = null;
		} 
	}
	private void stopPlaying28() {
		if (mp28 != null) {
			mp28.stop();
			mp28.release();
			mp28 = null;
		} 
	}
	private void stopPlaying29() {
		if (mp29 != null) {
			mp29.stop();
			mp29.release();
			mp29 = null;
		} 
	}
	private void stopPlaying30() {
		if (mp30 != null) {
			mp30.stop();
			mp30.release();
			mp30 = null;
		} 
	}
	/**
	 * Adapter of the most recent records dialog, set in displayRecordDialog.
	 */
	private ItemsAdapter mAdapter;

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	/**
	 * Releases all 30 players one after another. Each call is independent, so any subset of the
	 * loops can be playing when this runs.
	 */
	private void stopPlaying() {
		stopPlaying1();
		stopPlaying2() ;
		stopPlaying3() ;
		stopPlaying4() ;
		stopPlaying5() ;
		stopPlaying6() ;
		stopPlaying7() ;
		stopPlaying8() ;
		stopPlaying9() ;
		stopPlaying10() ;
		stopPlaying11() ;
		stopPlaying12() ;
		stopPlaying13() ;
		stopPlaying14() ;
		stopPlaying15() ;
		stopPlaying16() ;
		stopPlaying17() ;
		stopPlaying18() ;
		stopPlaying19() ;
		stopPlaying20() ;
		stopPlaying21() ;
		stopPlaying22() ;
		stopPlaying23() ;
		stopPlaying24() ;
		stopPlaying25() ;
		stopPlaying26() ;
		stopPlaying27() ;
		stopPlaying28() ;
		stopPlaying29() ;
		stopPlaying30() ;
	
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// Leaving the screen silences every loop through the same per-player release used by the
		// toggles.
		stopPlaying();
	
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// A recording still running when the screen closes gives the microphone back.
		stopRecording();
	}
	private Bundle savedInstanceState;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before any of the findViewById calls below.
		setContentView(R.layout.main);
		
			// Relaxed VM policy so that file:// URIs can be handed to other apps
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				builder.detectFileUriExposure();
			}
			// Must be set before a recording starts, since getFilename builds the output folder
			// from it.
			AUDIO_RECORDER_FOLDER = getResources().getString(R.string.app_name);
			// Created before any dialog can open, because displayRecordDialog and getFromSdcard
			// both use it.
			arrayList = new ArrayList<Recordings>();

			// Get your deviceHashKey
			String deviceHashKey = getResources().getString(R.string.devicehashkey);
			// Initialize the Audience Network SDK
			AudienceNetworkAds.initialize(this);
			// Add your DeviceHashKey as test device
			AdSettings.addTestDevice(deviceHashKey);

			// Create a banner's ad view
			fb_adView = new AdView(this, getString(R.string.fb_banner_Id), AdSize.BANNER_HEIGHT_50);
			// The main layout must contain a LinearLayout with id adView, or this assignment fails.
			LinearLayout adContainer = findViewById(R.id.adView);
			// The banner becomes a child of the layout's adView LinearLayout before it is loaded.
			adContainer.addView(fb_adView);
			// The banner loads twice. This first call carries no listener; the later call built
			// with adListener is the one whose errors raise a toast.
			fb_adView.loadAd();

			AdListener adListener = new AdListener() 
			{
				@Override
				public void onError(Ad ad, AdError adError) {
					// Ad error callback
					Toast.makeText(Main.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Ad loaded callback
				}

				@Override
				public void onAdClicked(Ad ad) {
					// Ad clicked callback
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					// Ad impression logged callback
				}
			};

			// Request an ad
			fb_adView.loadAd(fb_adView.buildLoadAdConfig().withAdListener(adListener).build());
			// The interstitial is created here, and its listener is attached through the load
			// config below.
			fb_interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersitital_Id));

			// Set listeners for the Interstitial Ad
			InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

				@Override
				public void onInterstitialDisplayed(Ad ad) {
					Log.e(TAG, "Interstitial ad displayed.");
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					Log.e(TAG, "Interstitial ad dismissed.");
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
				}

				@Override
				public void onAdLoaded(Ad ad) {
					Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

					// The ad is shown the moment it loads, so at startup it appears without any
					// tap.
					fb_interstitialAd.show();


				}

				@Override
				public void onAdClicked(Ad ad) {
					Log.d(TAG, "Interstitial ad clicked!");
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					Log.d(TAG, "Interstitial ad impression logged!");
				}
			};

			fb_interstitialAd.loadAd(
					fb_interstitialAd.buildLoadAdConfig()
					.withAdListener(interstitialAdListener)
					.build());

		

		// The btnPuan image opens this app's store listing, built from getPackageName, through
		// ACTION_VIEW.
		ImageView goToGooglePlay = findViewById(R.id.btnPuan);
		goToGooglePlay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));

				startActivity(intent);
			}
		});

		setButtonHandlers();

		// Starting state: Start and Format are enabled and Stop is disabled, since nothing is
		// recording yet.
		enableButtons(false);
		setFormatButtonCaption();		

		// Each toggle N is looked up here and gets its listener at the end of onCreate.
		final ToggleButton toggle1 = findViewById(R.id.toggleButton1);
		final ToggleButton toggle2 = findViewById(R.id.toggleButton2);
		final ToggleButton toggle3 = findViewById(R.id.toggleButton3);
		final ToggleButton toggle4 = findViewById(R.id.toggleButton4);
		final ToggleButton toggle5 = findViewById(R.id.toggleButton5);
		final ToggleButton toggle6 = findViewById(R.id.toggleButton6);
		final ToggleButton toggle7 = findViewById(R.id.toggleButton7);
		final ToggleButton toggle8 = findViewById(R.id.toggleButton8);
		final ToggleButton toggle9 = findViewById(R.id.toggleButton9);
		final ToggleButton toggle10 = findViewById(R.id.toggleButton10);
		final ToggleButton toggle11 = findViewById(R.id.toggleButton11);
		final ToggleButton toggle12 = findViewById(R.id.toggleButton12);
		final ToggleButton toggle13 = findViewById(R.id.toggleButton13);
		final ToggleButton toggle14 = findViewById(R.id.toggleButton14);
		final ToggleButton toggle15 = findViewById(R.id.toggleButton15);
		final ToggleButton toggle16 = findViewById(R.id.toggleButton16);
		final ToggleButton toggle17 = findViewById(R.id.toggleButton17);
		final ToggleButton toggle18 = findViewById(R.id.toggleButton18);
		final ToggleButton toggle19 = findViewById(R.id.toggleButton19);
		final ToggleButton toggle20 = findViewById(R.id.toggleButton20);
		final ToggleButton toggle21 = findViewById(R.id.toggleButton21);
		final ToggleButton toggle22 = findViewById(R.id.toggleButton22);
		final ToggleButton toggle23 = findViewById(R.id.toggleButton23);
		final ToggleButton toggle24 = findViewById(R.id.toggleButton24);
		final ToggleButton toggle25 = findViewById(R.id.toggleButton25);
		final ToggleButton toggle26 = findViewById(R.id.toggleButton26);
		final ToggleButton toggle27 = findViewById(R.id.toggleButton27);
		final ToggleButton toggle28 = findViewById(R.id.toggleButton28);
		final ToggleButton toggle29 = findViewById(R.id.toggleButton29);
		final ToggleButton toggle30 = findViewById(R.id.toggleButton30);

		
		// Every listener below follows one pattern. Checked creates a new player for its raw
		// resource, turns on looping and starts it; unchecked calls the matching stopPlayingN.
		bass1Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp1 = MediaPlayer.create(Main.this, R.raw.bass1);
					mp1.setLooping(true);
					mp1.start();
				}else
				{
					stopPlaying1();
				}
			}
		};
		bass2Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp2 = MediaPlayer.create(Main.this, R.raw.bass2);
					mp2.setLooping(true);
					mp2.start();
				}else
				{
					stopPlaying2();
				}
			}
		};

		bass3Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp3 = MediaPlayer.create(Main.this, R.raw.bass3);
					mp3.setLooping(true);
					mp3.start();
				}else
				{
					stopPlaying3();
				}
			}
		};
		bass4Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp4 = MediaPlayer.create(Main.this, R.raw.bass4);
					mp4.setLooping(true);
					mp4.start();
				}else
				{
					stopPlaying4();
				}
			}
		};

		bassListener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp5 = MediaPlayer.create(Main.this, R.raw.bass);
					mp5.setLooping(true);
					mp5.start();
				}else
				{
					stopPlaying5();
				}
			}
		};
		chords2Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp6 = MediaPlayer.create(Main.this, R.raw.chords2);
					mp6.setLooping(true);
					mp6.start();
				}else
				{
					stopPlaying6();
				}
			}
		};

		chords3Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp7 = MediaPlayer.create(Main.this, R.raw.chords3);
					mp7.setLooping(true);
					mp7.start();
				}else
				{
					stopPlaying7();
				}
			}
		};
		chords4Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp8 = MediaPlayer.create(Main.this, R.raw.chords4);
					mp8.setLooping(true);
					mp8.start();
				}else
				{
					stopPlaying8();
				}
			}
		};

		chords1Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp9 = MediaPlayer.create(Main.this, R.raw.chords1);
					mp9.setLooping(true);
					mp9.start();
				}else
				{
					stopPlaying9();
				}
			}
		};
		davulListener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp10 = MediaPlayer.create(Main.this, R.raw.davul);
					mp10.setLooping(true);
					mp10.start();
				}else
				{
					stopPlaying10();
				}
			}
		};

		drums1Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp11 = MediaPlayer.create(Main.this, R.raw.drums1);
					mp11.setLooping(true);
					mp11.start();
				}else
				{
					stopPlaying11();
				}
			}
		};
		drums2Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp12 = MediaPlayer.create(Main.this, R.raw.drums2);
					mp12.setLooping(true);
					mp12.start();
				}else
				{
					stopPlaying12();
				}
			}
		};

		drums3Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp13 = MediaPlayer.create(Main.this, R.raw.drums3);
					mp13.setLooping(true);
					mp13.start();
				}else
				{
					stopPlaying13();
				}
			}
		};
		drums4Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp14 = MediaPlayer.create(Main.this, R.raw.drums4);
					mp14.setLooping(true);
					mp14.start();
				}else
				{
					stopPlaying14();
				}
			}
		};

		g1Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp15 = MediaPlayer.create(Main.this, R.raw.g1);
					mp15.setLooping(true);
					mp15.start();
				}else
				{
					stopPlaying15();
				}
			}
		};
		g2Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp16 = MediaPlayer.create(Main.this, R.raw.g2);
					mp16.setLooping(true);
					mp16.start();
				}else
				{
					stopPlaying16();
				}
			}
		};

		g3Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp17 = MediaPlayer.create(Main.this, R.raw.g3);
					mp17.setLooping(true);
					mp17.start();
				}else
				{
					stopPlaying17();
				}
			}
		};
		g4Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp18 = MediaPlayer.create(Main.this, R.raw.g4);
					mp18.setLooping(true);
					mp18.start();
				}else
				{
					stopPlaying18();
				}
			}
		};

		g5Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp19 = MediaPlayer.create(Main.this, R.raw.g5);
					mp19.setLooping(true);
					mp19.start();
				}else
				{
					stopPlaying19();
				}
			}
		};
		growListener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp20 = MediaPlayer.create(Main.this, R.raw.grow);
					mp20.setLooping(true);
					mp20.start();
				}else
				{
					stopPlaying20();
				}
			}
		};

		lead1Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp21 = MediaPlayer.create(Main.this, R.raw.lead1);
					mp21.setLooping(true);
					mp21.start();
				}else
				{
					stopPlaying21();
				}
			}
		};
		lead2Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp22 = MediaPlayer.create(Main.this, R.raw.lead2);
					mp22.setLooping(true);
					mp22.start();
				}else
				{
					stopPlaying22();
				}
			}
		};

		lead3Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp23 = MediaPlayer.create(Main.this, R.raw.lead3);
					mp23.setLooping(true);
					mp23.start();
				}else
				{
					stopPlaying23();
				}
			}
		};
		lead4Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp24 = MediaPlayer.create(Main.this, R.raw.lead4);
					mp24.setLooping(true);
					mp24.start();
				}else
				{
					stopPlaying24();
				}
			}
		};

		loopListener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp25 = MediaPlayer.create(Main.this, R.raw.loop);
					mp25.setLooping(true);
					mp25.start();
				}else
				{
					stopPlaying25();
				}
			}
		};
		perc1Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp26 = MediaPlayer.create(Main.this, R.raw.perc1);
					mp26.setLooping(true);
					mp26.start();
				}else
				{
					stopPlaying26();
				}
			}
		};
		perc2Listener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp27 = MediaPlayer.create(Main.this, R.raw.perc2);
					mp27.setLooping(true);
					mp27.start();
				}else
				{
					stopPlaying27();
				}
			}
		};

		perc3Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp28 = MediaPlayer.create(Main.this, R.raw.perc3);
					mp28.setLooping(true);
					mp28.start();
				}else
				{
					stopPlaying28();
				}
			}
		};
		perc4Listener = new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					mp29 = MediaPlayer.create(Main.this, R.raw.perc4);
					mp29.setLooping(true);
					mp29.start();
				}else
				{
					stopPlaying29();
				}
			}
		};

		syntListener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				if(isChecked)
				{
					mp30 = MediaPlayer.create(Main.this, R.raw.synt);
					mp30.setLooping(true);
					mp30.start();
				}else
				{
					stopPlaying30();
				}
			}
		};

		
		// Toggle N gets the listener that drives mpN. For example, toggle5 gets bassListener,
		// which plays R.raw.bass through mp5.
		toggle1.setOnCheckedChangeListener(bass1Listener);
		toggle2.setOnCheckedChangeListener(bass2Listener);
		toggle3.setOnCheckedChangeListener(bass3Listener);
		toggle4.setOnCheckedChangeListener(bass4Listener);
		toggle5.setOnCheckedChangeListener(bassListener);
		toggle6.setOnCheckedChangeListener(chords2Listener);
		toggle7.setOnCheckedChangeListener(chords3Listener);
		toggle8.setOnCheckedChangeListener(chords4Listener);
		toggle9.setOnCheckedChangeListener(chords1Listener);
		toggle10.setOnCheckedChangeListener(davulListener);
		toggle11.setOnCheckedChangeListener(drums1Listener);
		toggle12.setOnCheckedChangeListener(drums2Listener);
		toggle13.setOnCheckedChangeListener(drums3Listener);
		toggle14.setOnCheckedChangeListener(drums4Listener);
		toggle15.setOnCheckedChangeListener(g1Listener);
		toggle16.setOnCheckedChangeListener(g2Listener);
		toggle17.setOnCheckedChangeListener(g3Listener);
		toggle18.setOnCheckedChangeListener(g4Listener);
		toggle19.setOnCheckedChangeListener(g5Listener);
		toggle20.setOnCheckedChangeListener(growListener);
		toggle21.setOnCheckedChangeListener(lead1Listener);
		toggle22.setOnCheckedChangeListener(lead2Listener);
		toggle23.setOnCheckedChangeListener(lead3Listener);
		toggle24.setOnCheckedChangeListener(lead4Listener);
		toggle25.setOnCheckedChangeListener(loopListener);
		toggle26.setOnCheckedChangeListener(perc1Listener);
		toggle27.setOnCheckedChangeListener(perc2Listener);
		toggle28.setOnCheckedChangeListener(perc3Listener);
		toggle29.setOnCheckedChangeListener(perc4Listener);
		toggle30.setOnCheckedChangeListener(syntListener);
	
	}


	/**
	 * Index shared by the format dialog items, file_exts and output_formats, which all keep the
	 * same order: 0 is MPEG 4 and 1 is 3GPP. It starts at 0.
	 */
	private int currentFormat = 0;
	/**
	 * Both constants hold the same extension, so file names end the same way whichever format is
	 * chosen.
	 */
	private String[] file_exts = { AUDIO_RECORDER_FILE_EXT_MP4,
			AUDIO_RECORDER_FILE_EXT_3GP };

	  /**
	   * Returns false at the first permission that is not granted, and true otherwise. A null
	   * context, a null array or an empty list gives true without any check. For example, WRITE
	   * granted with RECORD_AUDIO denied returns false at the second entry.
	   */
	  public static boolean hasPermissions(Context context, String... permissions) {
		  if (context != null && permissions != null) {
			  for (String permission : permissions) {
				  if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					  return false;
				  }
			  }
		  }
		  return true;
	  }

	/**
	 * startRecording indexes this with currentFormat: 0 gives MPEG_4 and 1 gives THREE_GPP.
	 */
	private int[] output_formats = { MediaRecorder.OutputFormat.MPEG_4,
			MediaRecorder.OutputFormat.THREE_GPP };
	private void setButtonHandlers() {
		findViewById(R.id.btnStart).setOnClickListener(btnClick);
		findViewById(R.id.btnStop).setOnClickListener(btnClick);
		findViewById(R.id.btnFormat).setOnClickListener(btnClick);
		findViewById(R.id.btnRecords).setOnClickListener(btnClick);
	}

	/**
	 * The id must exist in the current content view, or findViewById returns null.
	 */
	private void enableButton(int id, boolean isEnable) {
		findViewById(id).setEnabled(isEnable);
	}

	/**
	 * true disables Start and Format and enables Stop, and false does the reverse. The Records
	 * button is not touched, so it stays usable during a recording.
	 */
	private void enableButtons(boolean isRecording) {
		enableButton(R.id.btnStart, !isRecording);
		enableButton(R.id.btnFormat, !isRecording);
		enableButton(R.id.btnStop, isRecording);
	}
	/**
	 * Builds the external storage path, then the folder, then the current millis plus the
	 * extension, creating the folder first. For example, currentTimeMillis 1000 with currentFormat
	 * 0 gives a name ending in /1000.mp3. The mkdirs result is not checked; a folder that cannot
	 * be created shows up when prepare fails, which startRecording catches.
	 */
	private String getFilename(){
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,AUDIO_RECORDER_FOLDER);
		if(!file.exists()){
			file.mkdirs();
		}
		return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + file_exts[currentFormat]);
	}
	/**
	 * Non-null only between a successful startRecording and the matching stopRecording.
	 */
	private MediaRecorder recorder = null;
	private void startRecording() {
		// MediaRecorder needs its setters in this order: audio source, then output format, then
		// encoder and output file, all before prepare.
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(output_formats[currentFormat]);
		// AMR_NB is the encoder for both container formats.
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(getFilename());
		// Both listeners only toast the raw what and extra codes.
		recorder.setOnErrorListener(errorListener);
		recorder.setOnInfoListener(infoListener);

		// A failed prepare or start (a busy microphone, an unwritable folder) releases the recorder
		// and puts the buttons back, so nothing is left for Stop.
		try {
			recorder.prepare();
			recorder.start();
		} catch (RuntimeException | IOException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
			enableButtons(false);
		}

	}
	/**
	 * Shows the error codes without stopping or releasing the recorder.
	 */
	private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
		@Override
		public void onError(MediaRecorder mr, int what, int extra) {
			Toast.makeText(Main.this,"Error: " + what + ", " + extra, Toast.LENGTH_SHORT).show();
		}
	};
	private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
		@Override
		public void onInfo(MediaRecorder mr, int what, int extra) {
			Toast.makeText(Main.this, "Warning: " + what + ", " + extra,Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * stop comes before reset and release. Nulling the field afterwards turns a repeated Stop into
	 * a no-op. stop throws when no audio has been captured yet; the recorder is released all the same.
	 */
	private void stopRecording() {
		if (null != recorder) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			recorder.reset();
			recorder.release();	
			recorder = null;
			}
		
	}
	private void displayFormatDialog() 
	{
		// This order must match output_formats and file_exts, because the chosen index goes
		// straight into currentFormat.
		String[] items = { "MPEG 4", "3GPP" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.choose_format_title))
		.setSingleChoiceItems(items, currentFormat,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// The new format takes effect on the next startRecording. The Format
						// button is disabled while recording, so the format cannot change in the
						// middle of a recording.
						currentFormat = item;
						setFormatButtonCaption();
						dialog.dismiss();
					}
				}).show();
	}
	/**
	 * Replaces fb_interstitialAd with a new interstitial and loads it twice. The first load has no
	 * listener, and the second, built with the listener below, shows the ad as soon as it loads.
	 */
	public void Kazanc()
	{
		 fb_interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersitital_Id));
	        fb_interstitialAd.loadAd();

		// Set listeners for the Interstitial Ad
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				Log.e(TAG, "Interstitial ad displayed.");
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				Log.e(TAG, "Interstitial ad dismissed.");
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

				fb_interstitialAd.show();


			}

			@Override
			public void onAdClicked(Ad ad) {
				Log.d(TAG, "Interstitial ad clicked!");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				Log.d(TAG, "Interstitial ad impression logged!");
			}
		};

		fb_interstitialAd.loadAd(
				fb_interstitialAd.buildLoadAdConfig()
				.withAdListener(interstitialAdListener)
				.build());
	}
	private void setFormatButtonCaption()
	{
	}
	int sayi = 1;
	/**
	 * Request code that the Start button passes to requestPermissions.
	 */
	int PERMISSION_ALL = 1;
	   /**
	    * These are exactly the permissions checked before recording. Reading the list uses
	    * checkReadExternalPermission instead.
	    */
	   String[] PERMISSIONS= {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
	
}
