/*
 * Supplies new SB office fragments to a tab pager. OfficeTabAdapter turns each tab position into a
 * level. page then builds DcsDivofficeSb for 0, DcsZoneSb for 1 and DcsBranchOfficeSb for any
 * other level, so every level yields a page.
 */
package UI;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welterex.fareastlife.DcsBranchOfficeSb;
import com.welterex.fareastlife.DcsDivofficeSb;
import com.welterex.fareastlife.DcsZoneSb;

public class DcsTabAdapterSb extends OfficeTabAdapter {

    public DcsTabAdapterSb(Context context, FragmentManager fm, int totalTabs) {
        super(fm, totalTabs);
    }

    @Override
    protected Fragment page(int level) {
        switch (level) {
            case 0:
                return new DcsDivofficeSb();
            case 1:
                return new DcsZoneSb();
            default:
                return new DcsBranchOfficeSb();
        }
    }
}
