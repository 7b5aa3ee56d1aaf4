/*
 * Holds the system-message LiveData that SysMsgFragment and SysMsgCallback share, plus a query
 * that reads the stored messages from the local box.
 */
package app.message;

import androidx.lifecycle.MutableLiveData;

import com.tellevan.terminal.objectbox.SysMsg_;

import java.util.List;

import app.db.PhotoDatabase;

import com.tellevan.terminal.base.BaseViewModel;

public final class SysMsgViewModel extends BaseViewModel {
    public static final SysMsgViewModel INSTANCE = new SysMsgViewModel();
    public static final MutableLiveData messages = new MutableLiveData();

    private SysMsgViewModel() {}

    /** The stored messages, newest first. */
    public static List stored() {
        // Builds and runs a new query on each call, so each result reflects the box at that
        // moment.
        return PhotoDatabase.getSysMsgBox().query().orderDesc(SysMsg_.date).build().find();
    }
}
