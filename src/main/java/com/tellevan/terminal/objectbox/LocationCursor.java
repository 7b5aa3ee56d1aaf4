package com.tellevan.terminal.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;

/**
 * Writes Location objects to the store by column id. The store key is the entity's id field.
 */
public final class LocationCursor extends Cursor<Location> {
    public static final int addressColumnId;
    public static final int glatColumnId;
    public static final int glngColumnId;
    public static final Property idProperty;
    public static final int latColumnId;
    public static final int lngColumnId;
    public static final int timeColumnId;

    static {
        idProperty = Location_.__ID_PROPERTY;
        // Column ids are the properties' ids, 2 to 7. put reaches columns only through them, so
        // changing one moves where a value is stored.
        timeColumnId = Location_.time.id;
        latColumnId = Location_.lat.id;
        lngColumnId = Location_.lng.id;
        glatColumnId = Location_.glat.id;
        glngColumnId = Location_.glng.id;
        addressColumnId = Location_.address.id;
    }

    public LocationCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, Location_.__INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(Location entity) {
        idProperty.getClass();
        return entity.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(Location entity) {
        String address = entity.getAddress();
        // Column id 0 marks an unused slot. A null address is therefore left out of the write
        // rather than passed as a value.
        int addressColumn = address != null ? addressColumnId : 0;
        // The first call starts the put, the second one finishes it and yields the stored id.
        Cursor.collect313311(this.cursor, 0L, PUT_FLAG_FIRST, addressColumn, address, 0, null, 0, null, 0, null, timeColumnId, entity.getTime(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, latColumnId, entity.getLat());
        // The entity's own id goes only into the finishing call. The id that call returns is
        // written back, so the object carries its stored key afterwards.
        long id = entity.getId();
        double lng = entity.getLng();
        double glat = entity.getGlat();
        double glng = entity.getGlng();
        long newId = Cursor.collect002033(this.cursor, id, PUT_FLAG_COMPLETE, 0, 0L, 0, 0L, 0, 0.0f, 0, 0.0f, 0, 0.0f, lngColumnId, lng, glatColumnId, glat, glngColumnId, glng);
        entity.setId(newId);
        return newId;
    }
}
