/*
 * Shows the saved images in a grid whose column count follows the screen width, and opens a dialog
 * when an image is tapped. The dialog holds a ViewPager over the whole AudioLibrary.imagePaths
 * list, with left and right arrows, a share button that sends the current page through a
 * FileProvider URI, and a delete button. A confirmed delete removes the image from the media store
 * and from disk, refreshes the list and gives the grid a new adapter. thumbHeight, set during
 * onCreateView, fixes the dialog's height.
 */
package com;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.videogo.musicvideoeditor.R;

import java.io.File;

public class ImageTabFragment extends Fragment {

    public GridView gridView;
    public GalleryAdapter adapter;
    /**
     * Dialog height in pixels, set once in onCreateView and read by every image dialog.
     */
    public int thumbHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_imagetab, container, false);

        gridView = view.findViewById(R
                .id.gridView2);


        // Gives roughly one column per 100 dp of screen width, capped at 4. A 1080-pixel-wide
        // screen at density 3.0 gives 1080 / 300 = 3.6, truncated to 3 columns, while 1440 pixels
        // at density 2.0 gives 7, which is cut to 4.
        int columns = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth()
                / (getResources().getDisplayMetrics().density * 100.0F));
        if (columns > 4) columns = 4;
        gridView.setNumColumns(columns);




        adapter = new GalleryAdapter(getActivity());

        gridView.setAdapter(adapter);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        int height = display.getHeight();
        // In landscape the dialog height is the width divided by 2.1, otherwise the height divided
        // by 1.5. A 1080 x 2340 portrait screen gives 2340 / 1.5 = 1560 pixels, and a 2340 x 1080
        // landscape screen gives 2340 / 2.1, truncated to 1114.
        if(width > height){
            thumbHeight = (int)(width/2.1);
        }else {
            thumbHeight = (int)(height/1.5);
        }

        // The empty-state label follows the adapter's item count at the time the view is created.
        if(adapter.getCount()==0){

            view.findViewById(R.id.txtNoVideo).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.txtNoVideo).setVisibility(View.GONE);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Each tap builds a new dialog, so nothing carries over from an image opened
                // earlier.
                final Dialog dialog=new Dialog(getActivity());

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_creationimage);

                dialog.setCancelable(true);

                dialog.show();

                // The window is sized after show(); its width is the screen width less 10 pixels
                // and its height is thumbHeight.
                dialog.getWindow().setLayout(width-10, thumbHeight);


                // The tapped grid position is used directly as an index into
                // AudioLibrary.imagePaths, so the grid must list images in that same order.
                String strImgPath=AudioLibrary.imagePaths.get(position);

                final String strTitle= Checks.extractTitle(strImgPath,"/",".");
                TextView txtImageTitle=(TextView)dialog.findViewById(R.id.txtImageTitle);
                final ImageView imgShare=(ImageView) dialog.findViewById(R.id.imgShare);
                final ImageView btnDeleteImage=(ImageView)dialog.findViewById(R.id.btndeleteImage);
                final ViewPager viewPager = dialog.findViewById(R.id.viewPager);
                final ImageView leftArrow = (ImageView) dialog.findViewById(R.id.left_arrow);
                final ImageView rightArrow = (ImageView) dialog.findViewById(R.id.right_arrow);


                final Uri imgpath=Uri.parse(AudioLibrary.imagePaths.get(position));


                // Titles over 20 characters are cut to the first 20 plus "...", so a 25-character
                // name shows as 23 characters.
                if (strTitle.length()>20){
                    String str=strTitle.substring(0,20);
                    str+="...";
                    txtImageTitle.setText(str);
                }else {
                    txtImageTitle.setText(strTitle);
                }



                // The pager gets the whole list, so the user can swipe from the tapped image to
                // any other.
                viewPager.setAdapter(new ImagePagerAdapter(getActivity(), AudioLibrary.imagePaths));

                // displaying selected image first
                viewPager.setCurrentItem(position);



                leftArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the first page pos stays 0, and the pager is set to the page it
                        // already shows.
                        int pos = viewPager.getCurrentItem();
                        if (pos>0){
                            pos--;
                        }else if (pos!=0){
                            return;
                        }
                        viewPager.setCurrentItem(pos);
                    }
                });

                rightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper bound is checked here; ViewPager keeps the index within its
                        // page count, so a press on the last page leaves the pager there.
                        int pos = viewPager.getCurrentItem();
                        pos++;
                        viewPager.setCurrentItem(pos);
                    }
                });

                // show left / right arrow
                if (viewPager.getCurrentItem() == 0) {
                    // The arrows are set once for the starting page; after that the page change
                    // listener keeps them in step.
                    leftArrow.setVisibility(View.GONE);
                } else if (viewPager.getCurrentItem() == AudioLibrary.imagePaths.size()-1) {
                    rightArrow.setVisibility(View.GONE);
                }

                // Update arrows when the page changes
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Page 0 hides the left arrow and falls through to show the right one. The
                        // last page shows the left arrow, hides the right one and returns early,
                        // so the closing line does not show it again. Any middle page shows both
                        // arrows.
                        if (position == 0) {
                            leftArrow.setVisibility(View.GONE);
                        } else if (position == AudioLibrary.imagePaths.size() - 1) {
                            leftArrow.setVisibility(View.VISIBLE);
                            rightArrow.setVisibility(View.GONE);
                            return;
                        } else {
                            leftArrow.setVisibility(View.VISIBLE);
                        }
                        rightArrow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }
                });



                imgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared file is the pager's current page, not the tapped position, so
                        // after a swipe the image on screen is the one sent.
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("image/*");
                        // The authority must match a FileProvider declared as packageName +
                        // ".provider". The read grant lets the receiving app open the content URI.
                        Uri path = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(AudioLibrary.imagePaths.get(viewPager.getCurrentItem())));
                        i.putExtra(Intent.EXTRA_STREAM, path);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(i, "Share Image using"));
                    }
                });
                btnDeleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deletion waits for the user to confirm in a separate alert.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setMessage("Do you really want to Delete?");
                        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                        alertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if(AudioLibrary.imagePaths.contains(AudioLibrary.imagePaths.get(viewPager.getCurrentItem())))
                                {
                                    // The media store row whose DATA column equals the path is
                                    // removed first, then the file itself. Both steps use the
                                    // current page's path, read before loadImages refills the list
                                    // below.
                                    getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            MediaStore.Images.Media.DATA + "=?", new String[] { AudioLibrary.imagePaths.get(viewPager.getCurrentItem())});
                                    String path = AudioLibrary.imagePaths.get(viewPager.getCurrentItem());
                                    File fdelete = new File(path);
                                    AudioLibrary.deleteFile(fdelete);

                                    // Built from AudioLibrary's root, app folder and image folder
                                    // names, ending with a slash.
                                    String folderPath= AudioLibrary.storageRoot+"/"+AudioLibrary.appFolder+"/"+AudioLibrary.imageFolder+"/";
                                    File dir=new File(folderPath);
                                    AudioLibrary.loadImages(dir);
                                    // The list is reloaded from the image folder, and the grid gets
                                    // a new adapter over the images that are left.
                                    adapter=new GalleryAdapter(getActivity());
                                    gridView.setAdapter(adapter);
                                    // Closes both the confirmation and the image dialog, returning
                                    // to the refreshed grid.
                                    dialogInterface.dismiss();
                                    dialog.dismiss();
                                }

                            }
                        });
                        // A null listener means "No" only closes the confirmation.
                        alertDialog.setNegativeButton(android.R.string.no, null);
                        alertDialog.show();
                    }
                });

                // The listener returns true for every key, so the dialog consumes all key events;
                // Back also dismisses it.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        return true;
                    }
                });
            }
        });
        return view;
    }
}
