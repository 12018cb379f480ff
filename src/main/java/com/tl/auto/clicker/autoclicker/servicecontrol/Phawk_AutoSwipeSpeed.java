/*
 * Shows a full-screen page where the user traces swipes on a white drawing area and types a swipe
 * duration. onCreate sizes the start and back buttons from the display metrics, attaches a
 * SwipeView to the container, and sets up the black, round-capped stroke paint that SwipeView's
 * touch handler uses together with the activity's shared path. The start button opens a fixed web
 * page in a custom tab for a result. When request 1001 returns, onActivityResult swaps in a fresh
 * SwipeView, Paint and Path, so the drawing restarts empty. Editing the duration field stores the
 * value in a static field of Phawk_AutoClickSpeed and in shared preferences under
 * "swipe_duration".
 */
package com.tl.auto.clicker.autoclicker.servicecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import app.settings.PreferenceEntry;
import app.state.AppState;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.R;

import java.util.ArrayList;
import java.util.Random;

public class Phawk_AutoSwipeSpeed extends Activity {

    /**
     * Drawable ids for the five ad banner images. onCreate draws a random index from 0 to 4 for
     * each of the three banner slots, so all five positions must stay filled.
     */
    public int[] bannerDrawables = {
            R.drawable.ic_ad_banner_1,
            R.drawable.ic_ad_banner_2,
            R.drawable.ic_ad_banner_3,
            R.drawable.ic_ad_banner_4,
            R.drawable.ic_ad_banner_5
    };

    /**
     * Off-screen 820x480 bitmap that each SwipeView constructor replaces. onTouchEvent draws the
     * current path into it through bitmapCanvas before it handles each event, and this class only
     * writes to it.
     */
    public Bitmap bitmap;

    /**
     * Canvas bound to bitmap. It is replaced together with the bitmap whenever a SwipeView is
     * constructed.
     */
    public Canvas bitmapCanvas;
    /**
     * Stroke paint that every SwipeStroke references. onCreate and onActivityResult each create
     * and configure a new one.
     */
    public Paint paint;
    /**
     * Path that gathers every touch point since it was last replaced. Each SwipeStroke points at
     * this same object.
     */
    public Path path;

    public RelativeLayout drawContainer;
    public View drawView;
    public ImageView backButton,startButton,adImage1,adImage2,bottomAdImage;

    public RelativeLayout ad1Layout,ad2Layout,bottomAdLayout;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.phawk_activity_autoswipespeed);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        drawContainer = findViewById(R.id.relativelayout1);



        startButton=findViewById(R.id.button);
        RelativeLayout.LayoutParams sb_dimension;
        // Integer division makes this true only for screen widths of 1080 or 1081 pixels. In that
        // case the button is 903 wide with a fixed height of 172.
        if (getResources().getDisplayMetrics().widthPixels*903/1080==903){
            sb_dimension = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*903/1080, 172);
        }
        else if (getResources().getDisplayMetrics().heightPixels>1280){
            // Tall screens subtract 60 pixels before scaling. For example, a height of 2400 gives
            // (2400-60)*172/1920 = 209, and a width of 720 gives 720*903/1080 = 602.
            sb_dimension = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*903/1080,
                    (getResources().getDisplayMetrics().heightPixels-60)*172/1920);
        }else {
            // For heights up to 1280 the height scales directly. For example, 1280*172/1920 = 114.
            sb_dimension = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*903/1080,
                    getResources().getDisplayMetrics().heightPixels*172/1920);
        }
        sb_dimension.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sb_dimension.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The margin is in raw pixels and does not scale with the screen.
        sb_dimension.bottomMargin=30;
        startButton.setLayoutParams(sb_dimension);

        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener());
        // Back button sized 70x70 on a 1080x1920 reference. For example, a 720x1280 screen gives
        // 46x46 after integer division.
        RelativeLayout.LayoutParams back_dimension = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels*70/1080, getResources().getDisplayMetrics().heightPixels*70/1920);
        back_dimension.addRule(RelativeLayout.CENTER_VERTICAL);
        back_dimension.leftMargin=30;
        backButton.setLayoutParams(back_dimension);
        // Constructing the view also replaces bitmap and bitmapCanvas.
        drawView = new SwipeView(this);
        paint = new Paint();

        path = new Path();
        // The paint is configured after the view is added. Nothing draws with it until a touch
        // event, so the order does not matter.
        drawContainer.addView(drawView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        paint.setDither(true);
        paint.setColor(Color.parseColor("#000000"));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);


        startButton.setOnClickListener(new ChromeIntentClickListener());


        durationEdit = findViewById(R.id.swipe_duration_edt);
        // Puts the cursor after any text the layout already supplies.
        durationEdit.setSelection(durationEdit.getText().length());
        durationEdit.addTextChangedListener(new DurationTextWatcher());

        bottomAdLayout = findViewById(R.id.relative_ad_bottom);
        ad1Layout = findViewById(R.id.ads1);
        ad2Layout = findViewById(R.id.ads2);
        bottomAdImage = findViewById(R.id.img_ad_bottom);
        adImage1 = findViewById(R.id.q1);
        adImage2 = findViewById(R.id.q2);

        // hide the ad banners when the first saved entry is flagged "0"
        if (((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).title.equalsIgnoreCase("0")) {

            bottomAdLayout.setVisibility(View.GONE);
            ad1Layout.setVisibility(View.GONE);
            ad2Layout.setVisibility(View.GONE);
        }

        // nextInt(5) yields 0 to 4. The three draws are independent, so two slots can show the
        // same banner.
        int banner_index1 = new Random().nextInt((4 - 0) + 1) + 0;
        int banner_index2 = new Random().nextInt((4 - 0) + 1) + 0;
        int banner_index3 = new Random().nextInt((4 - 0) + 1) + 0;

        try {
            bottomAdImage.setImageResource(bannerDrawables[banner_index1]);
            adImage1.setImageResource(bannerDrawables[banner_index2]);
            adImage2.setImageResource(bannerDrawables[banner_index3]);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Each banner tap opens the same fixed address in a custom tab limited to one browser
        // package. launchUrl starts it without a result, so the drawing is not reset afterwards.
        bottomAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Phawk_AutoSwipeSpeed.this, Uri.parse("https://854.win.qureka.com/"));

            }
        });

        ad1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Phawk_AutoSwipeSpeed.this, Uri.parse("https://854.win.qureka.com/"));

            }
        });
        ad2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Phawk_AutoSwipeSpeed.this, Uri.parse("https://854.win.qureka.com/"));

            }
        });

    }

    /**
     * Sends the back button through onBackPressed, so a button tap and the system back key behave
     * the same.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            onBackPressed();
        }
    }

    /**
     * Builds the same custom-tab intent as the banners but starts it with request code 1001, so
     * returning here triggers the drawing reset in onActivityResult.
     */
    public class ChromeIntentClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.setData(Uri.parse("https://854.win.qureka.com/"));
            startActivityForResult(customTabsIntent.intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 matters. resultCode and data are ignored, so any return from the
        // tab resets the drawing.
        if (requestCode == 1001) {
            drawContainer = findViewById(R.id.relativelayout1);
            // The old view is removed before the new one is added, so the container keeps a single
            // SwipeView.
            drawContainer.removeView(drawView);
            drawView = new SwipeView(this);
            // The new Paint starts with default settings and must get the same configuration as in
            // onCreate, or strokes would draw with default styling.
            paint = new Paint();
            path = new Path();
            drawContainer.addView(drawView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            paint.setDither(true);
            paint.setColor(Color.parseColor("#000000"));

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(10);
        }

    }

    // draw view
    public class SwipeView extends View {
        /**
         * Every entry references the same path and paint objects. The list grows by one per move
         * event, and its last entry already holds the whole drawing.
         */
        public ArrayList<SwipeStroke> mStrokes;

        /**
         * Every construction allocates a new 820x480 ARGB_4444 bitmap and rebinds the activity's
         * bitmapCanvas to it, so the newest SwipeView owns the shared canvas.
         */
        public SwipeView(Context c) {
            super(c);
            mStrokes = new ArrayList<SwipeStroke>();
            bitmap = Bitmap.createBitmap(820, 480, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(bitmap);
            setBackgroundColor(Color.WHITE);
        }


        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Only the last stroke is drawn, and it covers everything because all strokes share
            // the path. The list stays empty until the first move, so a bare tap shows nothing.
            if (mStrokes.size() > 0) {
                canvas.drawPath(mStrokes.get(mStrokes.size() - 1).path, mStrokes.get(mStrokes.size() - 1).paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A new stroke object is created for every event, but it is added to the list only on
            // ACTION_MOVE.
            SwipeStroke curStroke = new SwipeStroke();
            // Draws the path as it stood before this event, so the bitmap always lags one event
            // behind the screen.
            bitmapCanvas.drawPath(path, paint);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A down at (100,200) moves to that point and adds a zero-length segment
                    // there. The next move to (150,220) then extends the line from that point.
                    path.moveTo(event.getX(), event.getY());
                    path.lineTo(event.getX(), event.getY());
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Each move extends the shared path and appends one more stroke entry
                    // referring to it.
                    path.lineTo(event.getX(), event.getY());

                    curStroke.path = path;
                    curStroke.paint = paint;
                    mStrokes.add(curStroke);

                    break;
            }

            // Every event redraws, including up and cancel, which change nothing.
            invalidate();

            // Returning true consumes the gesture, so this view keeps getting the move events that
            // follow the down.
            return true;
        }
    }

    /**
     * Looked up in onCreate. The watcher reads the text from this field rather than from the
     * Editable it is passed.
     */
    public EditText durationEdit;

    public class DurationTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {

            // Empty text is skipped. Otherwise the text is parsed twice, as a double for the
            // static duration and as an int for the preference. For example, "250" gives 250.0 and
            // 250.
            if(!durationEdit.getText().toString().equals("")){
                Phawk_AutoClickSpeed.swipeDuration = Double.parseDouble(durationEdit.getText().toString());
                SharedPreferences.Editor edit = AppState.preferences.edit();
                edit.putInt("swipe_duration", Integer.parseInt(durationEdit.getText().toString()));
                edit.apply();
            }


        }
    }

    /**
     * Pairs a path with its paint. Both fields hold references to the activity's shared objects,
     * not copies.
     */
    public class SwipeStroke {
        public Paint paint;
        public Path path;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        super.onBackPressed();

    }

}
