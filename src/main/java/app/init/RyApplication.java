package app.init;

import android.app.Application;

/**
 * The program's start: the host creates it first and it runs AppInitializer, which sets
 * AppContext, binds the services and inits logging, update, statistics and, once the user has
 * agreed, the map, pay and share SDKs.
 */
public class RyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppInitializer(this);
    }
}
