/*
 * Loads SB level "1" offices into Branchsb's static list; its recyclerView must be set first.
 */
package UI;

import com.welterex.fareastlife.Branchsb;

public class Branch_office_sb extends OfficeListTask {

    public Branch_office_sb() {
        super("SB", "1", Branchsb.recyclerView, Branchsb.branch_office_list_sb, Branchsb.branch_adapter);
    }
}
