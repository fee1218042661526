/*
 * Loads EKOK level "4" offices into DcsDivOfficeEkok's dcsoffice_list; its recyclerView must
 * already be assigned.
 */
package UI;

import com.welterex.fareastlife.DcsDivOfficeEkok;

public class DcsOfficeInfoTask extends OfficeListTask {

    public DcsOfficeInfoTask() {
        super("EKOK", "4", DcsDivOfficeEkok.recyclerView, DcsDivOfficeEkok.dcsoffice_list, DcsDivOfficeEkok.adapter);
    }
}
