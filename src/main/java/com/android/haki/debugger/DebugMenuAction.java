/*
 * Debug action that branches on kind. Kind 0 opens the Google Mobile Ads inspector, and kind 1
 * shows the AppLovin mediation debugger; both return Unit. Any other kind returns the image DAO
 * from a Room database named "local_database". That database is cached in static fields shared by
 * every instance and guarded by the class lock.
 */
package com.android.haki.debugger;

import android.content.Context;

import androidx.room.Room;

import com.applovin.sdk.AppLovinSdk;
import com.example.dr1_draw_sketch.data.LocalDatabase;
import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugMenuAction implements Function0<Object>
{
    @Override
    public final Object invoke()
    {
        switch (kind)
        {
        case 0:
            InsetsListener listener = new InsetsListener();
            MobileAds.openAdInspector(context, listener);
            break;

        case 1:
            AppLovinSdk.getInstance(context).showMediationDebugger();
            break;

        case 2:
        default:
            // Builds the database instance once per application and reuses it on later calls with
            // this kind.
            synchronized (DebugMenuAction.class)
            {
                // The database is rebuilt when none exists yet or when the caller's application
                // context differs from the cached one. Same-context calls then reuse one instance
                // instead of opening another.
                if (database == null || databaseContext != context.getApplicationContext())
                {
                    databaseContext = context.getApplicationContext();
                    database = (LocalDatabase) Room.databaseBuilder(databaseContext, com.example.dr1_draw_sketch.data.LocalDatabase.class, "local_database").build();
                }
                // Returns the DAO instead of Unit, so callers of this kind must cast the result
                // rather than ignore it.
                return database.imageDao();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Static fields, so the cache is shared across all instances and is only read or written
     * inside the synchronized block.
     */
    private static LocalDatabase database;
    private static Context databaseContext;

    public final int kind;
    public final Context context;

    public DebugMenuAction(Context context1, int k)
    {
        kind = k;
        context = context1;
    }
}
