package com.tellevan.terminal.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;

/**
 * Writes Video objects into the store; a column id of 0 in a put leaves that slot unwritten.
 */
public final class VideoCursor extends Cursor<Video> {

    public static final Property idProperty = Video_.__ID_PROPERTY;
    public static final int sizeColumn;
    public static final int titleColumn;
    public static final int subtitleColumn;
    public static final int durationColumn;
    public static final int watchedColumn;
    public static final int pathColumn;

    // Property ids of the Video entity columns
    static {
        Property sizeProperty = Video_.time;
        sizeColumn = 2;
        Property titleProperty = Video_.name;
        titleColumn = 3;
        Property subtitleProperty = Video_.path;
        subtitleColumn = 4;
        Property durationProperty = Video_.duration;
        durationColumn = 5;
        Property watchedProperty = Video_.isUpload;
        watchedColumn = 6;
        Property pathProperty = Video_.address;
        pathColumn = 7;
    }

    public VideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Video_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Video object) {
        return ((Video) object).getId();
    }

    @Override
    public final long put(Video obj) {
        Video video = (Video) obj;
        String name = video.getName();
        // A null string gets slot id 0 and is not written. The name goes to column 3, the path to
        // column 4 and the address to column 7.
        int nameOffset = name != null ? titleColumn : 0;
        String path = video.getPath();
        int pathOffset = path != null ? VideoCursor.subtitleColumn : 0;
        String address = video.getAddress();
        int addressOffset = address != null ? VideoCursor.pathColumn : 0;
        long id = video.getId();
        long shoot = video.getTime();
        long duration = video.getDuration();
        // Stored in column 6 as 1 or 0; the time goes to column 2 and the duration to column 5.
        long watched = video.isUpload() ? 1L : 0L;
        long assignedId = Cursor.collect313311(cursor, id, 3, nameOffset, name, pathOffset, path, addressOffset, address, 0, null, sizeColumn, shoot, durationColumn, duration, watchedColumn, watched, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back lets a later put update this row instead of inserting a new
        // one.
        video.setId(assignedId);
        return assignedId;
    }
}
