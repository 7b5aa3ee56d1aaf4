/*
 * Writes Photo entities into an ObjectBox store. The static block resolves each property's column
 * id once, and getId exposes the entity id. put passes every field to two native collect calls in
 * a fixed order, then writes the returned id back onto the entity.
 */
package com.tellevan.terminal.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;

public final class PhotoCursor extends Cursor<Photo> {
    public static final int addressColumnId;
    public static final int glatColumnId;
    public static final int glngColumnId;
    public static final Property idProperty;
    public static final int isUploadColumnId;
    public static final int latColumnId;
    public static final int lngColumnId;
    public static final int orientaColumnId;
    public static final int pathColumnId;
    public static final int heightColumnId;
    public static final int speedColumnId;
    public static final int timeColumnId;

    static {
        idProperty = Photo_.__ID_PROPERTY;
        // Column ids are the properties' ids, 2 to 12 in declaration order. put refers to columns
        // only through these.
        timeColumnId = Photo_.time.id;
        pathColumnId = Photo_.path.id;
        heightColumnId = Photo_.height.id;
        speedColumnId = Photo_.speed.id;
        orientaColumnId = Photo_.orienta.id;
        isUploadColumnId = Photo_.isUpload.id;
        latColumnId = Photo_.lat.id;
        lngColumnId = Photo_.lng.id;
        glatColumnId = Photo_.glat.id;
        glngColumnId = Photo_.glng.id;
        addressColumnId = Photo_.address.id;
    }

    /**
     * Photo_.__INSTANCE ties this cursor to the Photo entity description, while the transaction
     * and native handle come from ObjectBox.
     */
    public PhotoCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, Photo_.__INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(Photo entity) {
        idProperty.getClass();
        return entity.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(Photo entity) {
        String path = entity.getPath();
        // A column id of 0 marks a slot as unused, so a null path or address is left out of the
        // write rather than stored.
        int pathColumn = path != null ? pathColumnId : 0;
        String address = entity.getAddress();
        int addressColumn = address != null ? addressColumnId : 0;
        // The first call starts the put, the second one finishes it and yields the stored id.
        Cursor.collect313311(this.cursor, 0L, PUT_FLAG_FIRST, pathColumn, path, addressColumn, address, 0, null, 0, null, timeColumnId, entity.getTime(), heightColumnId, entity.getHeight(), speedColumnId, entity.getSpeed(), orientaColumnId, entity.getOrienta(), isUploadColumnId, entity.isUpload() ? 1 : 0, 0, 0, 0, 0.0f, latColumnId, entity.getLat());
        long id = entity.getId();
        double lng = entity.getLng();
        double glat = entity.getGlat();
        double glng = entity.getGlng();
        // Passes the entity's current id; with ObjectBox, an id of 0 gets a newly assigned one,
        // which is stored back through setId so that later puts update the same record.
        long newId = Cursor.collect002033(this.cursor, id, PUT_FLAG_COMPLETE, 0, 0L, 0, 0L, 0, 0.0f, 0, 0.0f, 0, 0.0f, lngColumnId, lng, glatColumnId, glat, glngColumnId, glng);
        entity.setId(newId);
        return newId;
    }
}
