/*
 * Lists saved point-set names in a RecyclerView and lets the user add, delete or load entries
 * through helper listener classes. onCreate sets up the same full-screen ad banner and back button
 * as the other screens. It then reads the JSON list stored under "save" in default shared
 * preferences, parses it with Gson into pointNames, and rebinds a PointAdapter when the list has
 * entries. Each row's delete and load buttons get listeners built from the adapter and the row
 * position. saveList writes a list back as JSON under a given key.
 */
package com.tl.auto.clicker.autoclicker.servicecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moreapps.core.base.common.helpers.AddClickListener;
import app.moreapps.core.base.common.helpers.DeleteClickListener;
import app.moreapps.core.base.common.helpers.LoadClickListener;
import app.moreapps.core.base.common.helpers.PointTypeToken;
import app.settings.PreferenceEntry;
import app.moreapps.core.base.common.store.PointStore;

import com.google.gson.Gson;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.R;

import java.util.ArrayList;
import java.util.Random;

public class Phawk_SaveActivity extends Activity {

    /**
     * Starts empty, so the first adapter has no rows. onCreate replaces it with the parsed list or
     * with a new empty list.
     */
    public ArrayList<String>pointNames=new ArrayList<>();
    public String prefKey;
    public ImageView addButton;

    public PointAdapter pointAdapter;
    public RecyclerView recy;
    public LayoutInflater li;
    public WindowManager wm;
    public Gson gson;
    public PointStore itemHelper;

    /**
     * Banner drawable ids, indexed by the random value 0 to 4 in onCreate.
     */
    public int[] bannerDrawables = {
            R.drawable.ic_ad_banner_1,
            R.drawable.ic_ad_banner_2,
            R.drawable.ic_ad_banner_3,
            R.drawable.ic_ad_banner_4,
            R.drawable.ic_ad_banner_5
    };

    public RelativeLayout bottomAdLayout;
    public ImageView bottomAdImage;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.phawk_activity_save_settings);

        bottomAdLayout = findViewById(R.id.relative_ad_bottom);
        bottomAdImage = findViewById(R.id.img_ad_bottom);

        // hide the ad banner when the first saved entry is flagged "0"
        if (((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).title.equalsIgnoreCase("0")) {
            bottomAdLayout.setVisibility(View.GONE);

        }
        // nextInt(5) yields 0 to 4, covering all five banners.
        int banner_index = new Random().nextInt((4 - 0) + 1) + 0;

        try {
            bottomAdImage.setImageResource(bannerDrawables[banner_index]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        bottomAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Phawk_SaveActivity.this, Uri.parse("https://854.win.qureka.com/"));

            }
        });

        getActionBar();

        li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);

        recy=findViewById(R.id.recyclesave);
        // The adapter is attached before preferences are read, so the list has an adapter even
        // when nothing is saved.
        pointAdapter=new PointAdapter(pointNames,Phawk_SaveActivity.this);
        recy.setAdapter(pointAdapter);
        recy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        try {
            SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(this);

            // getString returns null when no "save" key exists yet.
            String gsonList = (prfs.getString("save", null));

            // Gson returns null for null input, so the size check below then throws a
            // NullPointerException that the catch handles.
            pointNames = new Gson().fromJson(gsonList, new PointTypeToken(this).getType());
            // Rebinds only for a non-empty list. For an empty list the first adapter stays bound
            // to the original empty list.
            if(pointNames.size() > 0){
                pointAdapter=new PointAdapter(pointNames,Phawk_SaveActivity.this);
                recy.setAdapter(pointAdapter);
                recy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            }



        } catch (NullPointerException ex){
            // Leaves pointNames non-null when nothing was stored.
            pointNames = new ArrayList<>();

        }


        li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addButton=findViewById(R.id.addsave);
        // The add listener receives this activity.
        addButton.setOnClickListener(new AddClickListener(this));
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());
        // Sizes the back button to 70x70 on a 1080x1920 reference, in the same way as the other
        // screens.
        RelativeLayout.LayoutParams back_dimension = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels*70/1080, getResources().getDisplayMetrics().heightPixels*70/1920);
        back_dimension.addRule(RelativeLayout.CENTER_VERTICAL);
        back_dimension.leftMargin=30;
        back.setLayoutParams(back_dimension);

    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            onBackPressed();
        }
    }

    /**
     * Keeps a reference to the list it is given rather than a copy, so it shows that list's
     * contents.
     */
    public class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointViewHolder> {

        public ArrayList<String> pointNames;

        public PointAdapter(ArrayList<String> pointnames, Context context) {
            this.pointNames = pointnames;
        }

        @Override
        public PointAdapter.PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PointAdapter.PointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.phawk_pointer_recycle_item, parent, false));
        }

        /**
         * Each bind gives the delete and load listeners this adapter and the position at bind
         * time.
         */
        @Override
        public void onBindViewHolder(final PointAdapter.PointViewHolder holder, final int position) {
            String pointname=pointNames.get(position);
            Log.d("datasss",""+pointname);
            holder.nameText.setText(pointname);
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));
            holder.loadButton.setOnClickListener(new LoadClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return pointNames.size();
        }

        public class PointViewHolder extends RecyclerView.ViewHolder {
            public ImageView deleteButton, loadButton;
            public TextView nameText;
            public PointViewHolder(View itemView) {
                super(itemView);

                deleteButton=itemView.findViewById(R.id.pointdelete);
                loadButton=itemView.findViewById(R.id.pointload);
                nameText = itemView.findViewById(R.id.pointnames);
                // one shared params object sized relative to a 1080x1920 screen
                RelativeLayout.LayoutParams params;
                // Integer division makes this true only for widths from 1080 to 1084. In that case
                // each button is 220 wide with a fixed height of 132.
                if (getResources().getDisplayMetrics().widthPixels*220/1080==220){
                    params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*220/1080,
                            132);
                }else if (getResources().getDisplayMetrics().heightPixels>1280){
                    // For example, a height of 2400 gives (2400-60)*132/1920 = 160.
                    params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*220/1080,
                            (getResources().getDisplayMetrics().heightPixels-60)*132/1920);
                }
                else {
                    // For heights up to 1280 the height scales directly. For example,
                    // 1280*132/1920 = 88.
                    params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*220/1080,
                            getResources().getDisplayMetrics().heightPixels*132/1920);
                }
                params.addRule(RelativeLayout.ALIGN_TOP);
                deleteButton.setLayoutParams(params);
                loadButton.setLayoutParams(params);
            }
        }
    }



    /**
     * Returns true without adding any items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled and returns true. Any other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Serializes the list to a JSON string with Gson and stores it under key. Calling it with
     * "save" writes the entry that onCreate reads.
     */
    public void saveList(ArrayList<String> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Phawk_SaveActivity.this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        // apply commits to memory at once and writes to disk in the background.
        editor.apply();
    }

}
