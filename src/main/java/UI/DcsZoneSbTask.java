/*
 * Loads SB level "2" offices into DcsZoneSb's static zone list and refreshes zone_adapter_zone.
 */
package UI;

import com.welterex.fareastlife.DcsZoneSb;

public class DcsZoneSbTask extends OfficeListTask {

    public DcsZoneSbTask() {
        super("SB", "2", DcsZoneSb.recyclerView_zone, DcsZoneSb.zone_office_list_zone, DcsZoneSb.zone_adapter_zone);
    }
}
