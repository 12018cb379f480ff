package app.moreapps.core.base.common.helpers;

import com.google.gson.reflect.TypeToken;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

import java.util.ArrayList;

// The type of the saved list of point set names
public class PointTypeToken extends TypeToken<ArrayList<String>> {
    public PointTypeToken(Phawk_SaveActivity activity) {
    }
}
