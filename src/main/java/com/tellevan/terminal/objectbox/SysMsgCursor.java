package com.tellevan.terminal.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;

/**
 * Writes SysMsg objects. uid, not the String id field, is the store key that getId returns.
 */
public final class SysMsgCursor extends Cursor<SysMsg> {
    public static final int auserColumnId;
    public static final int dateColumnId;
    public static final int fileUrlColumnId;
    public static final int filesColumnId;
    public static final int idColumnId;
    public static final int isReadColumnId;
    public static final int msgColumnId;
    public static final int titleColumnId;
    public static final Property uidProperty;

    static {
        Property columnProperty;
        columnProperty = SysMsg_.__ID_PROPERTY;
        uidProperty = columnProperty;
        columnProperty = SysMsg_.id;
        // Column ids are fixed literals from 2 to 9. put refers to columns only through these.
        idColumnId = 2;
        columnProperty = SysMsg_.date;
        dateColumnId = 3;
        columnProperty = SysMsg_.title;
        titleColumnId = 4;
        columnProperty = SysMsg_.msg;
        msgColumnId = 5;
        columnProperty = SysMsg_.auser;
        auserColumnId = 6;
        columnProperty = SysMsg_.files;
        filesColumnId = 7;
        columnProperty = SysMsg_.isRead;
        isReadColumnId = 8;
        columnProperty = SysMsg_.fileUrl;
        fileUrlColumnId = 9;
    }

    public SysMsgCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, SysMsg_.__INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(SysMsg entity) {
        uidProperty.getClass();
        return entity.getUid();
    }

    @Override // io.objectbox.Cursor
    public final long put(SysMsg entity) {
        String id = entity.getId();
        int nullProperty = id != null ? idColumnId : 0;
        String date = entity.getDate();
        int nullProperty2 = date != null ? dateColumnId : 0;
        String title = entity.getTitle();
        int nullProperty3 = title != null ? titleColumnId : 0;
        String msg = entity.getMsg();
        int nullProperty4 = msg != null ? msgColumnId : 0;
        // The four leading strings go in a starting call with key 0. A null string gives column id
        // 0, so its slot is skipped.
        Cursor.collect400000(this.cursor, 0L, 1, nullProperty, id, nullProperty2, date, nullProperty3, title, nullProperty4, msg);
        String auser = entity.getAuser();
        int nullProperty5 = auser != null ? auserColumnId : 0;
        String files = entity.getFiles();
        int nullProperty6 = files != null ? filesColumnId : 0;
        String fileUrl = entity.getFileUrl();
        int nullProperty7 = fileUrl != null ? fileUrlColumnId : 0;
        Boolean isRead = entity.getIsRead();
        // A null isRead leaves its column out. Otherwise it is written as 1 for true and 0 for
        // false.
        int nullProperty8 = isRead != null ? isReadColumnId : 0;
        long uid = entity.getUid();
        // The finishing call takes auser, files, fileUrl and isRead together with uid, and returns
        // the stored key.
        long id2 = Cursor.collect313311(this.cursor, uid, 2, nullProperty5, auser, nullProperty6, files, nullProperty7, fileUrl, 0, null, nullProperty8, (nullProperty8 == 0 || !isRead.booleanValue()) ? 0L : 1L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The returned key replaces uid, so the entity carries its stored key afterwards.
        entity.setUid(id2);
        return id2;
    }
}
