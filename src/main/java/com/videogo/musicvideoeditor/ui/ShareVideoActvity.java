/*
 * Shows one finished file chosen elsewhere. Its path and title are read from
 * AudioLibrary.selectedPath and selectedTitle, so these must be set before this screen starts.
 * onCreate fills in a thumbnail, duration and size, then wires a preview tap that opens the file
 * in an external viewer, plus four share buttons. Every handoff to another app turns the path into
 * a content URI through a FileProvider whose authority is the package name plus ".provider", with
 * read permission granted on the intent. The menu either returns to SavedItemActivity or goes
 * back.
 */
package com.videogo.musicvideoeditor.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.AudioLibrary;
import com.BaseActivity;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.Views.FBNativeBanner120;

import java.io.File;
import java.io.IOException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ShareVideoActvity extends BaseActivity
{
    public String filePath;
    public int sizeKb;
    public ImageView thumb;
    public TextView dVideoTitle;
    public LinearLayout facebook, whatsapp, instagram, more;
    public TextView dVideoDuration;
    public TextView sizeText;
    /**
     * Created once per activity and released at the end of the duration read in onCreate, so it
     * serves only that single read.
     */
    public MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();


    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sharevideo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Share Video");
        getSupportActionBar().setElevation(0.0f);
        filePath = AudioLibrary.selectedPath;
        System.out.println("Path : " + filePath);
        try
        {
            Drawable drawable = getResources().getDrawable(R.drawable.d_round_select);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        catch (android.content.res.Resources.NotFoundException notfoundexception)
        {
            notfoundexception.printStackTrace();
        }
        thumb = (ImageView)findViewById(R.id.iv_thumb);
        dVideoTitle = (TextView)findViewById(R.id.dVideoTitle);
        dVideoDuration = (TextView)findViewById(R.id.dVideoDuration);
        sizeText = (TextView)findViewById(R.id.txtsize);
        facebook = (LinearLayout)findViewById(R.id.ll_facebook);
        whatsapp = (LinearLayout)findViewById(R.id.ll_whatsapp);
        instagram = (LinearLayout)findViewById(R.id.ll_instagram);
        more = (LinearLayout)findViewById(R.id.ll_more);
        // Audio files load through Glide with a music placeholder, video and gif paths load
        // through Glide directly, and any other extension shows the launcher icon.
        if (!filePath.endsWith(".mp3") && !filePath.endsWith(".aac") && !filePath.endsWith(".wav")) {
        	
            if (filePath.endsWith(".mp4") || filePath.endsWith(".avi") || filePath.endsWith(".mkv") || filePath.endsWith(".vob") || filePath.endsWith(".gif")) {
                Glide.with(this).load(filePath).into(thumb);
            }else{
                thumb.setImageResource(R.drawable.ic_launcher);
            }
        } else {
            Glide.with(this).load(filePath).apply(RequestOptions.placeholderOf(R.drawable.ic_music)).into(thumb);
        }
        
        
        try {
            // Duration is read only for paths that are neither audio nor gif. Missing metadata
            // makes Long.parseLong throw, and any exception hides the duration view rather than
            // showing a wrong value.
            if (!filePath.endsWith(".mp3") && !filePath.endsWith(".aac") && !filePath.endsWith(".wav") && !filePath.endsWith(".gif")) {

                mediaMetadataRetriever.setDataSource(this, Uri.parse(filePath));
                long timeInMillisec = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                dVideoDuration.setText(AudioLibrary.formatDuration(timeInMillisec));
            }else{
                dVideoDuration.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            dVideoDuration.setVisibility(View.GONE);
        } finally {
            try {
                // The inner catch is required because release declares IOException.
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A null title shows as empty text.
        if(AudioLibrary.selectedTitle != null){
        dVideoTitle.setText(AudioLibrary.selectedTitle);
        }else{
            dVideoTitle.setText("");

        }
        // Size is shown in whole kilobytes or whole megabytes. For example, 1536000 bytes give
        // 1500 KB, which shows as "1 MB", while exactly 1024 KB stays "1024 KB". A missing file
        // has length 0 and shows "0 KB".
        sizeKb = (int)((new File(filePath)).length() / 1024L);
        if(sizeKb > 1024)
            sizeText.setText(sizeKb / 1024 + " MB");
        else
            sizeText.setText(sizeKb + " KB");
        findViewById(R.id.dCardView).setOnClickListener(new android.view.View.OnClickListener()
        {

            public void onClick(View view)
            {
                if(filePath.endsWith(".mp4") || filePath.endsWith(".avi")|| filePath.endsWith(".mkv")|| filePath.endsWith(".vob")|| filePath.endsWith(".gif"))
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", filePath);
                    try
                    {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(filePath));
                        // setDataAndType replaces the raw path URI given to the constructor with
                        // the content URI, which the receiving app can read only because of the
                        // grant flag below.
                        intent.setDataAndType(FileProvider.getUriForFile(ShareVideoActvity.this, ShareVideoActvity.this.getPackageName() + ".provider", new File(filePath)), "video/*");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        // A failure is logged and shown as a toast, for example when no app can
                        // view the type, or when getUriForFile rejects a path outside the
                        // provider's roots.
                        Toast.makeText(ShareVideoActvity.this, R.string.error_audio_load_failed, Toast.LENGTH_LONG).show();
                    }
                } else if(filePath.endsWith(".mp3") || filePath.endsWith(".aac")|| filePath.endsWith(".wav"))
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", filePath);
                    try
                    {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(filePath));
                        intent.setDataAndType(FileProvider.getUriForFile(ShareVideoActvity.this, ShareVideoActvity.this.getPackageName() + ".provider", new File(filePath)), "audio/*");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        Toast.makeText(ShareVideoActvity.this, R.string.error_audio_load_failed, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        
        facebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
			        // setPackage limits delivery to one app. If that app is not installed,
			        // startActivity throws and the catch shows the toast.
			        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			        shareIntent.setType("video/*");
			        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareVideoActvity.this, ShareVideoActvity.this.getPackageName()+".provider", new File(filePath)));
			        shareIntent.setPackage("com.facebook.katana");
			        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			        startActivity(shareIntent);
			    }
			    catch (Exception e) {          
			        Toast.makeText(ShareVideoActvity.this, "Facebook doesn't installed" ,Toast.LENGTH_LONG).show();

			    }  
			}
		});
        
        whatsapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
			        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			        shareIntent.setType("video/*");
			        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareVideoActvity.this, ShareVideoActvity.this.getPackageName()+".provider", new File(filePath)));
			        shareIntent.setPackage("com.whatsapp");
			        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			        startActivity(shareIntent);
			    }
			    catch (Exception e) {          
			        Toast.makeText(ShareVideoActvity.this, "Whatsapp doesn't installed" ,Toast.LENGTH_LONG).show();

			    }  
			}
		});
        
        instagram.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {

			        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			        shareIntent.setType("video/*");
			        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareVideoActvity.this, ShareVideoActvity.this.getPackageName()+".provider", new File(filePath)));
			        shareIntent.setPackage("com.instagram.android");
			        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			        startActivity(shareIntent);
			    }
			    catch (Exception e) {          
			        Toast.makeText(ShareVideoActvity.this, "Instagram doesn't installed" ,Toast.LENGTH_LONG).show();

			    }  
			}
		});
        
        more.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {

 				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
 		        shareIntent.setType("video/*");
 		        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareVideoActvity.this, ShareVideoActvity.this.getPackageName()+".provider", new File(filePath)));
 		        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
 		        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
 		        startActivity(Intent.createChooser(shareIntent, "Share Image using"));

 			}
 		});
        
        FBNativeBanner120 nativeBanner120 = (FBNativeBanner120) findViewById(R.id.fbNativeBanner);
        // The ad banner gets a listener bound to this activity.
        nativeBanner120.setLoading(new AdContainerListener(this));

    }

    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        switch(menuitem.getItemId())
        {
        case R.id.d_home:
            // Home opens SavedItemActivity with the HOME flag and finishes this screen, so it is
            // not left on the back stack behind it.
            Intent intent = new Intent(this, SavedItemActivity.class);
            intent.putExtra("HOME", true);
            startActivity(intent);
            finish();
            break;
        case android.R.id.home:
            onBackPressed();
            break;
        }
        // Returning true marks every item as handled, including ones matched by neither case.
        return true;
    }

    /** Lets the banner's ad listener show or hide this screen's ad container. */
    public static class AdContainerListener implements FBNativeBanner120.LoadingListener {
        /**
         * The screen this listener acts on, held for as long as the listener lives.
         */
        public final ShareVideoActvity activity;

        public AdContainerListener(ShareVideoActvity activity) {
            this.activity = activity;
        }
    }
}
