/*
 * Loads EKOK level "1" offices into BranchEkok's static list; its recyclerView must already be
 * set.
 */
package UI;

import com.welterex.fareastlife.BranchEkok;

public class Branch_office_info_Task extends OfficeListTask {

    public Branch_office_info_Task() {
        super("EKOK", "1", BranchEkok.recyclerView, BranchEkok.branch_office_list, BranchEkok.branch_adapter);
    }
}
