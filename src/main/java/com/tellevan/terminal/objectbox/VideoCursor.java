/*
 * Maps Video objects to ObjectBox storage. The static block caches each column's property id from
 * Video_, getId reads the object's id, and put writes every field in one native call and stores
 * the assigned id back on the object.
 */
package com.tellevan.terminal.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;

public final class VideoCursor extends Cursor<Video> {

    public static final Property idProperty = Video_.__ID_PROPERTY;
    public static final int timeColumnId;
    public static final int nameColumnId;
    public static final int pathColumnId;
    public static final int durationColumnId;
    public static final int isUploadColumnId;
    public static final int addressColumnId;

    // Property ids of the Video entity columns
    static {
        timeColumnId = Video_.time.id;
        nameColumnId = Video_.name.id;
        pathColumnId = Video_.path.id;
        durationColumnId = Video_.duration.id;
        isUploadColumnId = Video_.isUpload.id;
        addressColumnId = Video_.address.id;
    }

    public VideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Video_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Video video) {
        return video.getId();
    }

    @Override
    public final long put(Video video) {
        String name = video.getName();
        // A column id of 0 marks the slot unused, so a null name, path or address is not written.
        int nameColumn = name != null ? nameColumnId : 0;
        String path = video.getPath();
        int pathColumn = path != null ? VideoCursor.pathColumnId : 0;
        String address = video.getAddress();
        int addressColumn = address != null ? VideoCursor.addressColumnId : 0;
        long id = video.getId();
        long time = video.getTime();
        long duration = video.getDuration();
        // The boolean goes through a long slot as 1 or 0.
        long isUpload = video.isUpload() ? 1L : 0L;
        // The slots run three strings, one byte array and three longs, then int, float and double
        // slots; unused slots carry id 0.
        long assignedId = Cursor.collect313311(cursor, id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, nameColumn, name, pathColumn, path, addressColumn, address, 0, null, timeColumnId, time, durationColumnId, duration, isUploadColumnId, isUpload, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back lets a later put on the same object update its row instead of adding
        // a new one.
        video.setId(assignedId);
        return assignedId;
    }
}
