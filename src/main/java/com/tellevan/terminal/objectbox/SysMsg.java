/*
 * Holds one system message as an ObjectBox entity, keyed by the numeric uid, while the string id
 * is an ordinary field. The full constructor rejects null for id, date, title, msg, auser and
 * fileUrl but accepts a null files or isRead. The masked constructor fills in defaults for every
 * argument except uid. Only uid and isRead change after construction, and equals and hashCode
 * cover all nine fields, handling the two nullable ones.
 */
package com.tellevan.terminal.objectbox;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import io.objectbox.annotation.Entity;

@Entity
public final class SysMsg {
    private String auser;
    private String date;
    private String fileUrl;
    private String files;
    private String id;
    /**
     * Boxed, so it may be null; hashCode, equals and the cursor's put all handle that case.
     */
    private Boolean isRead;
    private String msg;
    private String title;
    private long uid;

    public SysMsg(long uid, String id, String date, String title, String msg, String auser, String files, Boolean isRead, String fileUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(auser, "auser");
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        this.uid = uid;
        this.id = id;
        this.date = date;
        this.title = title;
        this.msg = msg;
        this.auser = auser;
        this.files = files;
        this.isRead = isRead;
        this.fileUrl = fileUrl;
    }

    // Each bit set in mask replaces the matching argument with its default value; uid has none.
    public SysMsg(long uid, String id, String date, String title, String msg, String auser, String files, Boolean isRead, String fileUrl, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 replaces id and date with empty strings. Bit 128 gives isRead the
        // value Boolean.FALSE rather than null.
        this(uid, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? "" : date, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : msg, (mask & 32) != 0 ? "" : auser, (mask & 64) != 0 ? "" : files, (mask & 128) != 0 ? Boolean.FALSE : isRead, (mask & 256) != 0 ? "" : fileUrl);
    }

    public final String getAuser() {
        return this.auser;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getFiles() {
        return this.files;
    }

    public final String getId() {
        return this.id;
    }

    public final Boolean getIsRead() {
        return this.isRead;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getUid() {
        return this.uid;
    }

    /**
     * Null is accepted here, and hashCode and equals treat it as a value of its own.
     */
    public final void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Set with the id the store returns after a put.
     */
    public final void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Null files or isRead are printed as the word null, since StringBuilder.append does so.
     */
    public String toString() {
        long uid = this.uid;
        String id = this.id;
        String date = this.date;
        String title = this.title;
        String msg = this.msg;
        String auser = this.auser;
        String files = this.files;
        Boolean isRead = this.isRead;
        String fileUrl = this.fileUrl;
        StringBuilder sb = new StringBuilder("SysMsg(uid=");
        sb.append(uid);
        sb.append(", id=");
        sb.append(id);
        sb.append(", date=");
        sb.append(date);
        sb.append(", title=");
        sb.append(title);
        sb.append(", msg=");
        sb.append(msg);
        sb.append(", auser=");
        sb.append(auser);
        sb.append(", files=");
        sb.append(files);
        sb.append(", isRead=");
        sb.append(isRead);
        sb.append(", fileUrl=");
        sb.append(fileUrl);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Chains the hash in field order, starting from uid and multiplying by 31 at each step. files
     * and isRead add 0 when null, while fileUrl, the last field, is dereferenced and so must not
     * be null.
     */
    public int hashCode() {
        int combine = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.uid) * 31, 31, this.id), 31, this.date), 31, this.title), 31, this.msg), 31, this.auser);
        String files = this.files;
        int hashCode = (combine + (files == null ? 0 : files.hashCode())) * 31;
        Boolean isRead = this.isRead;
        return this.fileUrl.hashCode() + ((hashCode + (isRead != null ? isRead.hashCode() : 0)) * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SysMsg)) {
            return false;
        }
        SysMsg sysMsg = (SysMsg) other;
        // Intrinsics.areEqual is null-safe, so two messages with null files or null isRead compare
        // equal on those fields.
        return this.uid == sysMsg.uid && Intrinsics.areEqual(this.id, sysMsg.id) && Intrinsics.areEqual(this.date, sysMsg.date) && Intrinsics.areEqual(this.title, sysMsg.title) && Intrinsics.areEqual(this.msg, sysMsg.msg) && Intrinsics.areEqual(this.auser, sysMsg.auser) && Intrinsics.areEqual(this.files, sysMsg.files) && Intrinsics.areEqual(this.isRead, sysMsg.isRead) && Intrinsics.areEqual(this.fileUrl, sysMsg.fileUrl);
    }
}
