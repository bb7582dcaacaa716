package base;

import android.app.Application;
import android.content.Context;

/** The app's base Application: keeps the application context for code that has no other. */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
