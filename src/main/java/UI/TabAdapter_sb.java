/*
 * Supplies new SB office fragments to a tab pager. OfficeTabAdapter turns each position into a
 * level. page builds Division_sb for 0, ZoneSb for 1 and Branchsb for any other level, so no level
 * lacks a page.
 */
package UI;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welterex.fareastlife.Branchsb;
import com.welterex.fareastlife.Division_sb;
import com.welterex.fareastlife.ZoneSb;

public class TabAdapter_sb extends OfficeTabAdapter {

    public TabAdapter_sb(Context context, FragmentManager fm, int totalTabs) {
        super(fm, totalTabs);
    }

    @Override
    protected Fragment page(int level) {
        switch (level) {
            case 0:
                return new Division_sb();
            case 1:
                return new ZoneSb();
            default:
                return new Branchsb();
        }
    }
}
