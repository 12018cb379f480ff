// Stand-in for Gson under its minified name: g(Object) writes JSON, c(String, Type) reads it.
package c.d.d;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class i {
    public final Gson gson = new Gson();

    public String g(Object src) {
        return gson.toJson(src);
    }

    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
