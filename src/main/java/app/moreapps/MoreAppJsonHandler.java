/*
 * Parses the more-apps server response and fills the More_App screen's list. On success it reads
 * the image base path, builds a PreferenceItem for each entry of "data" and refreshes the adapter
 * once at the end.
 */
package app.moreapps;

import android.util.Log;

import app.settings.PreferenceItem;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.tl.auto.clicker.autoclicker.More_App;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppJsonHandler extends JsonHttpResponseHandler {

    public final More_App app;

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            app.imageBasePath = response.getString("APP_IMAGE");
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                // The screen's appName, appLink and iconName are overwritten for each entry, so
                // after the loop they hold the last entry's values.
                app.appName = item.getString("application_name");
                app.appLink = item.getString("application_link");
                app.iconName = item.getString("icon");
                // full icon URL: image base path followed by the icon name
                app.iconUrl = app.imageBasePath + app.iconName;
                app.moreAppList.add(new PreferenceItem(app.iconUrl, app.appName, app.appLink));

            }
            app.appAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    public MoreAppJsonHandler(More_App moreApp) {
        app = moreApp;
    }

    @Override
    public void onFinish() {
        Log.d("123", "finish: ");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }


}
