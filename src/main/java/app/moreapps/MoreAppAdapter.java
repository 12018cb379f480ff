/*
 * Shows the promoted apps as rows of icon and name in a RecyclerView. The appList field is shared:
 * MoreAppJsonHandler appends to it and then calls notifyDataSetChanged. getItemCount follows the
 * list's size, so an empty list shows no rows. Each bind loads the icon with Glide and attaches
 * name and icon click listeners. Both listeners route to MoreAppListener.openUrl with the item's
 * link.
 */
package app.moreapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.PreferenceItem;

import com.bumptech.glide.Glide;
import com.tl.auto.clicker.autoclicker.R;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter {
    public Context context;


    public ArrayList<PreferenceItem> appList;
    public MoreAppListener listener;

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.moreapp_img2);
            this.name = view.findViewById(R.id.moreApp_name2);
        }
    }

    public MoreAppAdapter(ArrayList<PreferenceItem> appList2, Context context2, MoreAppListener moreAppListener) {
        appList = appList2;
        context = context2;
        listener = moreAppListener;
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params, and the view is not attached, because
        // RecyclerView adds the row itself.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.more_app_item, viewGroup, false));
    }

    /**
     * Opens the link of the app at the given position.
     */
    public interface MoreAppListener {
        void openUrl(String url, String type, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns an AppViewHolder.
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        // build an image request for the icon URL and load it into the icon view
        String iconUrl = appList.get(i).iconUrl;
        // Glide clears any earlier request on a recycled ImageView before loading, so a reused row
        // does not end up with the previous row's icon.
        Glide.with(context).load(iconUrl).into(appViewHolder.icon);
        appViewHolder.name.setText(appList.get(i).name);
        appViewHolder.name.setOnClickListener(new AppNameClickListener(this, i));
        appViewHolder.icon.setOnClickListener(new AppIconClickListener(this, i));
    }


}
