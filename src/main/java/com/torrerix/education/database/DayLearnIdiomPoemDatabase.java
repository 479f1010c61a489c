/*
 * Room database over the single entity DayLearnIdiomPoemEntity, stored in day_learn_idiom_poem.db
 * at version 1. getInstance hands out one shared instance for the whole process, and getDao gives
 * access to its rows.
 */
package com.torrerix.education.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torrerix.education.data.DayLearnIdiomPoemEntity;

import unnamed.DayLearnDao;

@Database(entities = {DayLearnIdiomPoemEntity.class}, version = 1, exportSchema = false)
public abstract class DayLearnIdiomPoemDatabase extends RoomDatabase {
    // Marked volatile so that a thread passing the first null check sees an instance that another
    // thread has fully built.
    private static volatile DayLearnIdiomPoemDatabase instance;

    public abstract DayLearnDao getDao();

    public static DayLearnIdiomPoemDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DayLearnIdiomPoemDatabase.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database.
                if (instance == null) {
                    // Uses the application context so that the long-lived instance does not hold
                    // on to an Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            DayLearnIdiomPoemDatabase.class, "day_learn_idiom_poem.db").build();
                }
            }
        }
        return instance;
    }
}
