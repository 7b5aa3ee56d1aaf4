/*
 * Writes SysMsg entities into an ObjectBox store, using uid as the entity id. put sends the first
 * four strings in one native call and the remaining strings plus the read flag in a second call.
 * It then stores the returned uid on the message.
 */
package com.tellevan.terminal.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;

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
        uidProperty = SysMsg_.__ID_PROPERTY;
        // Column ids are the properties' ids, 2 to 9. put refers to columns only through these.
        idColumnId = SysMsg_.id.id;
        dateColumnId = SysMsg_.date.id;
        titleColumnId = SysMsg_.title.id;
        msgColumnId = SysMsg_.msg.id;
        auserColumnId = SysMsg_.auser.id;
        filesColumnId = SysMsg_.files.id;
        isReadColumnId = SysMsg_.isRead.id;
        fileUrlColumnId = SysMsg_.fileUrl.id;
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
        // A column id of 0 marks an unused slot, so any null string is left out of the write.
        int idColumn = id != null ? idColumnId : 0;
        String date = entity.getDate();
        int dateColumn = date != null ? dateColumnId : 0;
        String title = entity.getTitle();
        int titleColumn = title != null ? titleColumnId : 0;
        String msg = entity.getMsg();
        int msgColumn = msg != null ? msgColumnId : 0;
        // The opening call passes id 0 and PUT_FLAG_FIRST; its result is not used, because the
        // record's id comes from the completing call.
        Cursor.collect400000(this.cursor, 0L, PUT_FLAG_FIRST, idColumn, id, dateColumn, date, titleColumn, title, msgColumn, msg);
        String auser = entity.getAuser();
        int auserColumn = auser != null ? auserColumnId : 0;
        String files = entity.getFiles();
        int filesColumn = files != null ? filesColumnId : 0;
        String fileUrl = entity.getFileUrl();
        int fileUrlColumn = fileUrl != null ? fileUrlColumnId : 0;
        Boolean isRead = entity.getIsRead();
        int isReadColumn = isRead != null ? isReadColumnId : 0;
        long uid = entity.getUid();
        // isReadColumn is checked before unboxing, so a null isRead is never dereferenced; true is
        // written as 1 and false as 0. An entity uid of 0 gets a new id from ObjectBox.
        long newUid = Cursor.collect313311(this.cursor, uid, PUT_FLAG_COMPLETE, auserColumn, auser, filesColumn, files, fileUrlColumn, fileUrl, 0, null, isReadColumn, (isReadColumn == 0 || !isRead.booleanValue()) ? 0L : 1L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Storing the id back lets a later put of the same object update its record.
        entity.setUid(newUid);
        return newUid;
    }
}
