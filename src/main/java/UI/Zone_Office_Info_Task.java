/*
 * Loads EKOK level "2" offices into ZoneEkok's static zone_office_list and refreshes zone_adapter.
 */
package UI;

import com.welterex.fareastlife.ZoneEkok;

public class Zone_Office_Info_Task extends OfficeListTask {

    public Zone_Office_Info_Task() {
        super("EKOK", "2", ZoneEkok.recyclerView, ZoneEkok.zone_office_list, ZoneEkok.zone_adapter);
    }
}
