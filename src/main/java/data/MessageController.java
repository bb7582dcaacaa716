/*
 * Groups four objects. The database constructor fills them with the database and three
 * MessageInsertAdapter statements: query type 0 inserts, 1 deletes all and 2 updates stem. The
 * other constructor stores the four objects as given.
 */
package data;

import androidx.room.RoomDatabase;

public final class MessageController {
    public static MessageController instance;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public MessageController(RoomDatabase database) {
        this.primary = database;
        this.secondary = new MessageInsertAdapter(database);
        this.tertiary = new MessageInsertAdapter(database, 1);
        this.quaternary = new MessageInsertAdapter(database, 2);
    }

    public MessageController(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }
}
