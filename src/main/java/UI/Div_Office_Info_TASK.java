/*
 * Loads EKOK level "4" offices into Division_ekok's static office_list and refreshes its adapter.
 */
package UI;

import com.welterex.fareastlife.Division_ekok;

public class Div_Office_Info_TASK extends OfficeListTask {

    public Div_Office_Info_TASK() {
        super("EKOK", "4", Division_ekok.recyclerView, Division_ekok.office_list, Division_ekok.adapter);
    }
}
