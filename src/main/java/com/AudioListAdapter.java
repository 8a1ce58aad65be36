/*
 * Shows each path in the shared AudioLibrary.savedVideoPaths list as a row with the file's name,
 * its size and a menu icon. getView inflates new rows once and caches their child views in a
 * ViewHolder kept in the row's tag, then binds the title and size and attaches a click listener
 * that opens a popup menu for that row's position. The menu can delete, play or share the file;
 * deleting removes both the file on disk and its list entry and then refreshes the list. If
 * binding throws a RuntimeException, an outer handler rebinds the row with a shortened title and
 * the size.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.videogo.musicvideoeditor.R;

import java.io.File;
import java.util.ArrayList;

public class AudioListAdapter extends BaseAdapter {

    /**
     * This is the same list object as AudioLibrary.savedVideoPaths, not a copy, so removals made
     * here also shrink that list, and the share action's lookup by position in it stays aligned
     * with this adapter.
     */
    public ArrayList<String> paths = AudioLibrary.savedVideoPaths;
    public Context context;

    public AudioListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the path; code that needs the path reads paths
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declared outside the try so the outer RuntimeException handler can reach whichever
        // holder was bound before the failure.
        ViewHolder holder = null;
        View row = convertView;
        try {
            // A recycled row already carries its ViewHolder in its tag; only a new row is inflated
            // here and its views looked up.
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.item_albumaudios, parent, false);

                holder = new ViewHolder();
                try {
                    holder.icon = (ImageView) row.findViewById(R.id.imgIconshare);
                    holder.titleText = (TextView) row.findViewById(R.id.txtAudioTitle);
                    holder.titleText.setSelected(true);
                    holder.sizeText = (TextView) row.findViewById(R.id.dVideoSize);
                    // Storing the holder in the tag is what lets the binding below, and later
                    // reuse of this row, skip the findViewById lookups.
                    row.setTag(holder);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    // the holder is bound below through the row's tag
                } catch (RuntimeException e) {
                    final ViewHolder holderRef = holder;
                    holder.titleText.setText(new File(paths.get(position)).getName());
                    int file_size = (int) (new File(paths.get(position)).length() / 1024);
                    if (file_size > 1024) holder.sizeText.setText((file_size / 1024) + "");
                    else if (file_size > 0 && file_size <= 1024) {
                        holder.sizeText.setText(file_size + "");
                    } else holder.sizeText.setText(context.getString(R.string.lbl_unknown));

                    holder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PopupMenu popup = new PopupMenu(context, holderRef.icon);
                            //Inflating the Popup using xml file
                            popup.getMenuInflater()
                                    .inflate(R.menu.main_creation, popup.getMenu());
                            //registering popup with OnMenuItemClickListener
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    if (item.getItemId() == R.id.share) {
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        shareIntent.setType("audio/*");
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(AudioLibrary.savedVideoPaths.get(position)).getAbsoluteFile()));
                                        context.startActivity(Intent.createChooser(shareIntent, "Share Image using"));

                                    }


                                    return true;
                                }
                            });

                            popup.show();
                        }
                    });

                    return row;
                }
            }

            // Both new and recycled rows reach this point, and each reads its holder from the tag
            // set when the row was inflated.
            final ViewHolder holderRef = (ViewHolder) row.getTag();
            holder = holderRef;

            holderRef.titleText.setText(new File(paths.get(position)).getName());
            // Size in whole kilobytes by integer division, e.g. 3,500,000 bytes gives 3417, which
            // is over 1024 and so is shown as 3417 / 1024 = 3; 500,000 bytes gives 488, shown as
            // is; anything under 1024 bytes gives 0 and shows the unknown label. Only the number
            // is set, with no unit.
            int file_size = (int) (new File(paths.get(position)).length() / 1024);
            if (file_size > 1024) holderRef.sizeText.setText((file_size / 1024) + "");
            else if (file_size > 0 && file_size <= 1024)
                holderRef.sizeText.setText(file_size + "");
            else holderRef.sizeText.setText(context.getString(R.string.lbl_unknown));


            holderRef.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(context, holderRef.icon);
                    //Inflating the Popup using xml file
                    popup.getMenuInflater()
                            .inflate(R.menu.main_creation, popup.getMenu());

                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                case R.id.delete:
                                    // Translucent theme with a transparent window background so
                                    // only the dialog_delete layout shows; a tap outside closes it
                                    // without deleting anything.
                                    final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_delete);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(true);

                                    TextView tvDelete = (TextView) dialog.findViewById(R.id.delete_yes);
                                    tvDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The path is read before the entry is removed, and
                                            // the list is changed before notifyDataSetChanged so
                                            // getCount already reports the new size when the list
                                            // redraws.
                                            File file = new File(paths.get(position));
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            // remove(int) shifts every later entry down by one;
                                            // listeners capture their position when bound, so the
                                            // refresh that rebinds the rows is what gives them
                                            // their new indices.
                                            paths.remove(position);

                                            // Asks the media scanner to rescan the deleted file's
                                            // URI so media listings drop it.
                                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(String.valueOf(file)))));
                                            notifyDataSetChanged();

                                            // Emptying the list by deleting its last entry shows a
                                            // message instead of leaving a blank list with no
                                            // feedback.
                                            if (paths.size() == 0) {
                                                Toast.makeText(context, "No Videos Found..", Toast.LENGTH_LONG).show();
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView tvNo = (TextView) dialog.findViewById(R.id.delete_no);
                                    tvNo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();

                                    break;
                                case R.id.play:

                                    Bundle bundle=new Bundle();
                                    bundle.putString("key",paths.get(position));

                                    // The authority is the package name plus ".provider" and has
                                    // to match a FileProvider declared for the app; FileProvider
                                    // throws IllegalArgumentException for a file outside its
                                    // configured paths.
                                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(paths.get(position)));
                                    Intent videoIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    videoIntent.setDataAndType(uri, "audio/*");
                                    // Grants the receiving player temporary read access to the
                                    // content URI, which it could not open otherwise.
                                    videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    context.startActivity(videoIntent);

                                    break;
                                case R.id.share:

                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("audio/*");
                                    // Indexes AudioLibrary.savedVideoPaths, the same list as
                                    // paths, so position selects the same file as the other
                                    // actions.
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(AudioLibrary.savedVideoPaths.get(position)).getAbsoluteFile()));
                                    context.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                                    break;
                            }

                            return true;
                        }
                    });

                    popup.show();
                }
            });

            return row;
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return row;
        } catch (RuntimeException e) {
            String replaceFileName = Checks.extractTitle(paths.get(position), "/", ".");
            // Names over 22 characters keep their first 19 plus "..", so a 30-character name
            // becomes 21 characters; names of 22 or fewer are shown whole.
            String truncatedName = (replaceFileName.length() > 22) ? replaceFileName.substring(0, 19) + ".." : replaceFileName;
            holder.titleText.setText(truncatedName);
            // Same thresholds as the normal binding, checked from the bottom: 0 KB shows the
            // unknown label, 1 to 1024 shows kilobytes, and for example 2048 KB shows 2.
            int file_size = (int) (new File(paths.get(position)).length() / 1024);
            if (file_size <= 0) {
                holder.sizeText.setText(context.getString(R.string.lbl_unknown));
            } else if (file_size <= 1024) {
                holder.sizeText.setText(file_size + "");
            } else {
                holder.sizeText.setText((file_size / 1024) + "");
            }
            return row;
        }
    }

    /**
     * Caches the three child views of one row so that rebinding does not search the layout again.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public TextView sizeText;
    }
}
