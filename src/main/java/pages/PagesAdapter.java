package pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** The pager adapter of the app's tab screens: one page for each fragment in items. */
public final class PagesAdapter extends FragmentStateAdapter {
    public final ArrayList items;

    public PagesAdapter(FragmentActivity activity, ArrayList items) {
        super(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) items.get(position);
    }
}
