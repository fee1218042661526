/*
 * Loads EKOK level "1" offices into DcsBranch's static list; its recyclerView must be set first.
 */
package UI;

import com.welterex.fareastlife.DcsBranch;

public class DcsBranchoffice extends OfficeListTask {

    public DcsBranchoffice() {
        super("EKOK", "1", DcsBranch.recyclerView, DcsBranch.branch_office_list, DcsBranch.branch_adapter);
    }
}
