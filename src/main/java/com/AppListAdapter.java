/*
 * Binds a list of ConfigStrings to RecyclerView rows inflated from item_more_app. Each row's icon
 * URL is loaded with Glide, and a click sends a store intent. Holder looks up the three child
 * views once per row view, so binding only sets values. The adapter reads the list it was given
 * directly, so changes to that list show only after the owner notifies the adapter.
 */
package com;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.musicvideoeditor.R;

import java.util.List;

/**
 * Rows of the more-apps list: icon, name and description; a click opens the app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it live.
     */
    public final List<ConfigStrings> list;

    public AppListAdapter(List<ConfigStrings> list) {
        this.list = list;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView description;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.moreAppIcon);
            name = itemView.findViewById(R.id.moreAppName);
            description = itemView.findViewById(R.id.moreAppDescription);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of the row apply.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ConfigStrings app = list.get(position);
        holder.name.setText(app.name);
        holder.description.setText(app.description);
        // The launcher icon shows until the download finishes. Glide ties the request to the view,
        // so a recycled row drops the load of its previous icon.
        Glide.with(holder.icon.getContext()).load(app.iconUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher)).into(holder.icon);
        // A new listener is set on every bind, so a click always uses the entry bound to that row,
        // captured as the final app.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // If no app handles the market scheme, startActivity throws
                // ActivityNotFoundException, and that is turned into a long toast instead of a
                // crash.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + app.packageName)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
