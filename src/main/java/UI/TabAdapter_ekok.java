/*
 * Supplies new EKOK office fragments to a tab pager. OfficeTabAdapter turns each position into a
 * level. page builds Division_ekok for 0, ZoneEkok for 1 and BranchEkok for any other level, so no
 * level is left without a page.
 */
package UI;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welterex.fareastlife.BranchEkok;
import com.welterex.fareastlife.Division_ekok;
import com.welterex.fareastlife.ZoneEkok;

public class TabAdapter_ekok extends OfficeTabAdapter {

    public TabAdapter_ekok(Context context, FragmentManager fm, int totalTabs) {
        super(fm, totalTabs);
    }

    @Override
    protected Fragment page(int level) {
        switch (level) {
            case 0:
                return new Division_ekok();
            case 1:
                return new ZoneEkok();
            default:
                return new BranchEkok();
        }
    }
}
