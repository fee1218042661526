/*
 * Loads SB level "1" offices into DcsBranchOfficeSb's static list and adapter; recyclerView_dcs
 * must be set first.
 */
package UI;

import com.welterex.fareastlife.DcsBranchOfficeSb;

public class DcsBranchOfficeSbTask extends OfficeListTask {

    public DcsBranchOfficeSbTask() {
        super("SB", "1", DcsBranchOfficeSb.recyclerView_dcs, DcsBranchOfficeSb.branch_office_list_dcs, DcsBranchOfficeSb.branch_adapter_dcs);
    }
}
