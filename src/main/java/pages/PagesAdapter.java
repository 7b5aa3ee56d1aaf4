package pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pager adapter of Home, of the history tabs and of the navigation page: page i is the i-th
 * fragment of the list it is given, which its owner fills before notifyDataSetChanged.
 */
public final class PagesAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> pages;

    public PagesAdapter(FragmentActivity activity, List<? extends Fragment> pages) {
        super(activity);
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
