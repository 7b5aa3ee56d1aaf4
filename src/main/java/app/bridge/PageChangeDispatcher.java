package app.bridge;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tellevan.terminal.databinding.DialogPhotoPagerBinding;
import com.tellevan.terminal.objectbox.SysMsg;
import app.ui.dialog.PhotoPagerDialog;
import app.db.PhotoDatabase;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Page change callback; mode 2 forwards every event to a list of callbacks.
 */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * 0 syncs HomeFragment's radio buttons, 1 updates a LifecycleEnforcer and 2 fans out to a
     * callback list. Any other value drives a PhotoPagerDialog.
     * (1, a ViewPager2 internal, stays in Not compiled blocks.)
     */
    public final int mode;
    public final Object target;

    public PageChangeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The no-argument form is fan-out mode with an empty list of initial capacity 3.
     */
    public PageChangeDispatcher() {
        this.mode = 2;
        this.target = new ArrayList<>(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.mode) {
            /* Not compiled: mode 1 drives a copy of ViewPager2's internals; the real ViewPager2 does it, no job builds mode 1.
            case 1:
                ((LifecycleEnforcer) this.target).updateFragmentState(false);
                return;
            */
            case 2:
                try {
                    // A callback that adds or removes callbacks can make the ArrayList iteration
                    // throw ConcurrentModificationException. That exception is rethrown as
                    // IllegalStateException.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Only mode 2 forwards scroll offsets; every other mode ignores them.
        switch (this.mode) {
            case 2:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Positions 0 to 2 check the matching radio button; any other position leaves the
                // group unchanged.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            homeFragment.getBinding().radioThird.setChecked(true);
                        }
                    } else {
                        homeFragment.getBinding().radioSecond.setChecked(true);
                    }
                } else {
                    homeFragment.getBinding().radioFirst.setChecked(true);
                }
                return;
            }
            /* Not compiled: mode 1 drives a copy of ViewPager2's internals; the real ViewPager2 does it, no job builds mode 1.
            case 1:
                ((LifecycleEnforcer) this.target).updateFragmentState(false);
                return;
            */
            case 2:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default: {
                PhotoPagerDialog dialog = (PhotoPagerDialog) this.target;
                dialog.currentPage = position;
                DialogPhotoPagerBinding photoPagerBinding = dialog.binding;
                // binding must be set before any page is selected; throwUninitialized ends the
                // handler otherwise.
                if (photoPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hide the previous arrow on the first page and the next arrow on the last one; an
                // INVISIBLE arrow keeps its layout space.
                photoPagerBinding.previousButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                photoPagerBinding = dialog.binding;
                if (photoPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Uses the page just stored. With pageCount 5, page 4 gives 5 >= 5, so the next
                // arrow is hidden.
                photoPagerBinding.nextButton.setVisibility(dialog.currentPage + 1 >= dialog.pageCount ? View.INVISIBLE : View.VISIBLE);
                // position must be a valid index into messages, or get throws.
                SysMsg sysMsg = (SysMsg) dialog.messages.get(position);
                dialog.updatePageIndicator();
                // A null isRead counts as unread. Each message is marked and stored once; later
                // visits skip the write.
                if (!Intrinsics.areEqual(sysMsg.getIsRead(), Boolean.TRUE)) {
                    sysMsg.setIsRead(Boolean.TRUE);
                    PhotoDatabase.getSysMsgBox().put(sysMsg);
                }
                return;
            }
        }
    }
}
