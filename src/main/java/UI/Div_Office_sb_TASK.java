/*
 * Loads SB level "4" offices into Division_sb's static office_list and refreshes its adapter.
 */
package UI;

import com.welterex.fareastlife.Division_sb;

public class Div_Office_sb_TASK extends OfficeListTask {

    public Div_Office_sb_TASK() {
        super("SB", "4", Division_sb.recyclerView, Division_sb.office_list, Division_sb.adapter);
    }
}
