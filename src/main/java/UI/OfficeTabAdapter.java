/*
 * Maps tab positions to fragments so a screen shows only the last totalTabs office levels.
 * Subclasses choose the fragment for each level.
 */
package UI;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of an office screen's tabs. The tabs are the last totalTabs of Division, Zone and Branch,
 * so page 0 is the division page with three tabs, the zone page with two and the branch page with
 * one.
 */
public abstract class OfficeTabAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at construction; it sets both the page count and the shift applied in getItem.
     */
    int totalTabs;

    public OfficeTabAdapter(FragmentManager fm, int totalTabs) {
        super(fm);
        this.totalTabs = totalTabs;
    }

    /** The page of a level: 0 division, 1 zone, 2 branch. */
    protected abstract Fragment page(int level);

    @Override
    public Fragment getItem(int position) {
        // Example: with totalTabs 2, position 0 becomes level 1 and position 1 becomes level 2.
        // With 3, positions and levels match.
        return page(position + 3 - totalTabs);
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
