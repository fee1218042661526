/*
 * Supplies new EKOK office fragments to a tab pager. OfficeTabAdapter turns each tab position into
 * a level. page then builds DcsDivOfficeEkok for 0, DcsZoneEkok for 1 and DcsBranch for any other
 * level, so every level yields a page.
 */
package UI;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welterex.fareastlife.DcsBranch;
import com.welterex.fareastlife.DcsDivOfficeEkok;
import com.welterex.fareastlife.DcsZoneEkok;

public class DcsTabAdapter extends OfficeTabAdapter {

    public DcsTabAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm, totalTabs);
    }

    @Override
    protected Fragment page(int level) {
        switch (level) {
            case 0:
                return new DcsDivOfficeEkok();
            case 1:
                return new DcsZoneEkok();
            default:
                return new DcsBranch();
        }
    }
}
