/*
 * Shows saved work in a tabbed pager and rebuilds the shared media lists and values held in
 * AudioLibrary. onCreate wires the pager, adapter and tab strip. On Android 6.0 and later it asks
 * for both storage permissions before scanning, while earlier versions scan at once.
 * scanStorageFiles clears and refills static lists and zeroes trim values, so any screen reading
 * AudioLibrary sees the latest scan. When permission arrives later, onRequestPermissionsResult
 * scans and then rebinds the pager. The floating button opens VideoGalleryActivity.
 */
package com.videogo.musicvideoeditor.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.FileComparator;
import com.AudioLibrary;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.BaseActivity;
import com.videogo.musicvideoeditor.R;
import com.MainPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

@SuppressWarnings("deprecation")
public class SavedItemActivity extends BaseActivity
{
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    public MainPagerAdapter pagerAdapter;
    public FloatingActionButton startAppButton;
    /**
     * Request code 4 ties the storage request sent in onCreate to its answer in
     * onRequestPermissionsResult; any other code is passed to the superclass.
     */
    public int permissionRequestCode = 4;

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saveditem);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Video Editor App");
        getSupportActionBar().setElevation(0.0f);
        try
        {
            // A missing drawable only logs the error and leaves the default up arrow in place.
            Drawable drawable = getResources().getDrawable(R.drawable.d_round_select);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        catch (android.content.res.Resources.NotFoundException notfoundexception)
        {
            notfoundexception.printStackTrace();
        }
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (SmartTabLayout)findViewById(R.id.tabs);
        tabLayout.setViewPager(viewPager);
        
        // Runtime permission prompts exist only from API 23; below that the storage permissions
        // come with the install, so the scan runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, one request covers both, and the scan waits for the
            // callback instead of running here.
            if (ContextCompat.checkSelfPermission(SavedItemActivity.this, 
            		Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SavedItemActivity.this, 
            		Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SavedItemActivity.this,
                                                       new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                          Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            }else{
            	scanStorageFiles();
            }
        }else{
        	scanStorageFiles();
        }
        
        
        try
        {
            getIntent().getBooleanExtra("HOME", false);
        }
        catch (Exception exception1)
        {
            exception1.printStackTrace();
        }
        
        try
        {
            // The "Value" extra picks the starting tab, or 0 when absent; a failure is logged and
            // the pager stays on its first page.
            viewPager.setCurrentItem(getIntent().getIntExtra("Value", 0));
        }
        catch (Exception exception2)
        {
            exception2.printStackTrace();
        }
        startAppButton = (FloatingActionButton)findViewById(R.id.dStartApp);
        startAppButton.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(SavedItemActivity.this, VideoGalleryActivity.class));
            }
        });
    }
    /**
     * Needs storage read access, since it lists external storage. It first resets the shared
     * state: the three lists are cleared and the trim and audio values zeroed, so a repeated scan
     * replaces the earlier results rather than appending to them.
     */
    public void scanStorageFiles(){
    	AudioLibrary.createFolder("/Video Editor/" + AudioLibrary.savedFolder);
        AudioLibrary.createFolder("/Video Editor/" + AudioLibrary.imageFolder);
        AudioLibrary.createFolder("/Video Editor/" + AudioLibrary.editorFolder);
        AudioLibrary.imagePaths.clear();
        AudioLibrary.savedVideoPaths.clear();
        AudioLibrary.editorVideoPaths.clear();
        AudioLibrary.trimStart = 0.0F;
        AudioLibrary.trimEnd = 0.0F;
        AudioLibrary.audioStart = 0.0F;
        AudioLibrary.audioLength = 0.0F;
        AudioLibrary.videoDuration = 0.0F;
        // storageRoot keeps the external storage root path for other code that reads AudioLibrary.
        AudioLibrary.storageRoot = (new File(Environment.getExternalStorageDirectory().getAbsolutePath())).toString();
        
        //Editor Video
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Video Editor" + "/" + AudioLibrary.editorFolder + "/";
        File directory = new File(path);
        // The editor videos are collected straight into the shared list cleared above.
        ArrayList<String> filesList = AudioLibrary.editorVideoPaths;
        // listFiles returns null when the folder is missing or unreadable; the guard below then
        // leaves the editor list empty.
        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());
                    // Matching uses contains, not endsWith, so a name such as clip.mp4.tmp is
                    // kept. The check is case-sensitive, so CLIP.MP4 is skipped.
                    if(files[i].getName().contains(".mp4") || files[i].getName().contains(".avi") || files[i].getName().contains(".mkv") || files[i].getName().contains(".vob")){
                        String strFilepath = files[i].getPath().toString();
                        File file = new File(strFilepath);
                        // Files of 1024 bytes or less are left out of the list but not deleted,
                        // unlike the saved videos below.
                        if (file.length()>1024){
                            filesList.add(files[i].getPath());
                        }
                    }
                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
            // Reverses the listing order, so the last file returned by listFiles comes first.
            Collections.reverse(filesList);
        }
        
        //Saved Video
        String Savedpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Video Editor" + "/" + AudioLibrary.savedFolder + "/";
        File savedVideosDir = new File(Savedpath);

        File [] savedVideos = savedVideosDir.listFiles();

        // Sorting is skipped for zero or one entry, where the order cannot change.
        if(savedVideos != null && savedVideos.length > 1){
            Arrays.sort(savedVideos, new FileComparator());

        }
        if (savedVideos != null) {

            // Every entry is taken, with no extension filter. One larger than 1024 bytes is
            // listed, and one of 1024 bytes or less is passed to AudioLibrary.deleteFile instead.
            for (File file : savedVideos) {
                String videoPath = file.toString();
                File videoFile = new File(videoPath);
                if (videoFile.length()>1024){
                    AudioLibrary.savedVideoPaths.add(videoPath);
                }else {
                    AudioLibrary.deleteFile(videoFile);
                }
                System.out.println(videoPath);
            }
        } else {
            System.out.println("Empty Folder");
        }
        
      //Image
        String Imagepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Video Editor" + "/" + AudioLibrary.imageFolder + "/";
        File imageDirectory = new File(Imagepath);
        // Image collection is handed to AudioLibrary.loadImages along with the image folder.
        AudioLibrary.loadImages(imageDirectory);      
        
    }
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Only the up arrow navigates; every item still reports as handled by returning true.
        if(menuitem.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode != permissionRequestCode) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanStorageFiles();
            // The tabs were made before the scan: setting the adapter again remakes their lists.
            viewPager.setAdapter(pagerAdapter);
        } else {
            Toast.makeText(SavedItemActivity.this, "Permission Not Granted", Toast.LENGTH_SHORT).show();
        }
    }
}
