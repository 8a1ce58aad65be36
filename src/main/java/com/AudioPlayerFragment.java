/*
 * Each tap on a list entry releases the previous MediaPlayer and clears its pending ticks, then
 * creates and starts a new player and wires up the dialog's seek bar, play button, time text and
 * keys. updatePlayProgress runs a one-second loop on the shared handler that moves the seek bar
 * and shows elapsed or remaining time while the player plays. The fields carry the current player
 * and dialog views between the tap handler, the listeners and the loop. Because of this, the
 * handler's callbacks must be cleared before the player is released.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.videogo.musicvideoeditor.R;

import java.io.File;

/**
 * Lists the entries of AudioLibrary.savedVideoPaths and plays a tapped entry in a full-screen,
 * non-cancelable player dialog.
 */
public class AudioPlayerFragment extends Fragment {

    /**
     * Fetched again on each tap; the dialog's key listener uses it to raise or lower the music
     * stream.
     */
    public AudioManager audioManager;
    public AudioListAdapter adapter;
    public ListView audioList;
    public MediaPlayer mediaPlayer;
    /**
     * Track length in milliseconds from getDuration, refreshed on each tap.
     */
    public long duration;
    /**
     * Flipped by tapping the time text; the next one-second tick reads it to choose remaining or
     * elapsed time.
     */
    public boolean showRemaining;
    public String remainingTime;
    public ImageButton playButton;
    /**
     * Play button's toggle counter. Its parity selects the state: an odd count pauses playback,
     * an even count resumes.
     */
    public int clickCount = 0;
    public SeekBar seekBar;
    public TextView timeText;
    /**
     * Created on the thread that builds the fragment, so ticks run there;
     * removeCallbacksAndMessages(null) drops every pending tick at once.
     */
    public final Handler handler = new Handler();
    /**
     * Last playback position in milliseconds, written on each tap and each tick; the click
     * callback's own position parameter shadows it, hence the qualified write there.
     */
    public long position = 0;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_audiotab, container, false);


        audioList = rootView.findViewById(R.id.audio_list);

        adapter = new AudioListAdapter(getActivity());

        audioList.setAdapter(adapter);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // A third of the width in landscape and a fifth of the height in portrait, e.g. 1080x1920
        // gives 1920/5 = 384.
        int imageWidth;
        if (width > height) {
            imageWidth = (width / 3);
        } else {
            imageWidth = (height / 5);
        }

        // The empty-state text is set only here, from the adapter's count when the view is built.
        if (adapter.getCount() == 0) {
            rootView.findViewById(R.id.txtNoVideo).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.txtNoVideo).setVisibility(View.GONE);
        }

        audioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // Routes hardware volume keys on the activity to the music stream, the same stream
                // the player uses.
                getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

                // The last track's player and its progress ticks end before the next one starts.
                if (mediaPlayer != null) {
                    handler.removeCallbacksAndMessages(null);
                    mediaPlayer.release();
                }
                // MediaPlayer.create prepares the player synchronously and returns null on
                // failure; the list position indexes savedVideoPaths directly.
                mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(AudioLibrary.savedVideoPaths.get(position)));

                // A file that can't be decoded gives no player; the setup below then shows the
                // load-failure toast.
                if (mediaPlayer != null) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }

                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_player);
                // With cancel off, back does not close the dialog by itself; the key listener
                // below pauses playback and dismisses it.
                dialog.setCancelable(false);
                dialog.show();

                final TextView title = dialog.findViewById(R.id.txtAudioTitle);
                timeText = dialog.findViewById(R.id.txttime);
                playButton = dialog.findViewById(R.id.btnplay);

                if (AudioLibrary.savedVideoPaths.get(position) != null) {
                    // The title is the last path segment, e.g. "/music/song.mp3" shows "song.mp3".
                    title.setText(new File(AudioLibrary.savedVideoPaths.get(position)).getName());

                    seekBar = dialog.findViewById(R.id.seekBarAudio);
                    // If create returned null, the first call on mediaPlayer throws
                    // NullPointerException, which the catch below turns into a dismissed dialog
                    // and a toast.
                    try {
                        duration = mediaPlayer.getDuration();
                        AudioPlayerFragment.this.position = mediaPlayer.getCurrentPosition();
                        // Max is in milliseconds, so bar progress values can be passed straight to
                        // seekTo.
                        seekBar.setMax(mediaPlayer.getDuration());
                        mediaPlayer.start();
                        // Reset so the first press makes the count 1, which is odd, and pauses.
                        clickCount = 0;
                        updatePlayProgress();
                        playButton.setBackgroundResource(R.drawable.ic_pause);

                        seekBar.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                // Seeks only while playing and returns false so the SeekBar still
                                // handles the touch and moves its thumb.
                                if (mediaPlayer.isPlaying()){
                                    SeekBar bar = (SeekBar) view;
                                    mediaPlayer.seekTo(bar.getProgress());
                                }
                                return false;
                            }
                        });

                        playButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When paused, the bar is pinned to the current position and the
                                // pending tick is dropped. When resumed, the one-second progress
                                // loop starts again.
                                clickCount++;
                                // E.g. the first press gives 1 and pauses, the second gives 2 and
                                // resumes, the third gives 3 and pauses.
                                if (clickCount % 2 != 0){
                                    handler.removeCallbacksAndMessages(null);
                                    mediaPlayer.pause();
                                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                    playButton.setBackgroundResource(R.drawable.ic_play);
                                }
                                else{
                                    mediaPlayer.start();
                                    updatePlayProgress();
                                    playButton.setBackgroundResource(R.drawable.ic_pause);
                                }
                            }
                        });

                        timeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showRemaining = !showRemaining;
                            }
                        });

                        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.pause();
                                    }
                                    // The player is paused but kept; the next tap on a list entry
                                    // releases it.
                                    dialog.dismiss();
                                }

                                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                                    audioManager.adjustStreamVolume(
                                            AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                                            AudioManager.FLAG_SHOW_UI);
                                }
                                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                                    audioManager.adjustStreamVolume(
                                            AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                                            AudioManager.FLAG_SHOW_UI);
                                }

                                // Every key is consumed. Volume changes happen only through the
                                // explicit adjustStreamVolume calls, once per press (on key down),
                                // which show the system volume UI.
                                return true;
                            }
                        });
                    } catch (NullPointerException e) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_audio_load_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Sets the bar from the current position; while playing it posts one tick a second later, and
     * each tick calls this method again, so the loop repeats once a second. When not playing it
     * pauses, resets the bar to 0 and posts nothing, which ends the loop.
     */
    public void updatePlayProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            Runnable progressTick = new Runnable() {
                public void run() {
                    updatePlayProgress();
                    position = mediaPlayer.getCurrentPosition();
                    // Current minus duration is negative, e.g. 30000 - 180000 = -150000; the minus
                    // signs are stripped next and one is put back in front when remaining time is
                    // shown.
                    remainingTime = AudioLibrary.formatRemaining(mediaPlayer.getCurrentPosition() - mediaPlayer.getDuration());
                    String rmnTime = remainingTime.replaceAll("-", "");

                    if (showRemaining) {
                        timeText.setText("-" + rmnTime);
                    } else {
                        timeText.setText(AudioLibrary.formatTime(position));
                    }

                    // Once the player has stopped, as at the track's end or after back pauses it,
                    // the icon shows play; clickCount is not changed here.
                    if (!mediaPlayer.isPlaying()) {
                        playButton.setBackgroundResource(R.drawable.ic_play);
                    }
                }
            };
            handler.postDelayed(progressTick, 1000);
        } else {
            mediaPlayer.pause();
            seekBar.setProgress(0);
        }
    }
}
