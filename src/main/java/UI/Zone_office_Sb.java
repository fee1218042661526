/*
 * Loads SB level "2" offices into ZoneSb's static list and refreshes zone_adapter.
 */
package UI;

import com.welterex.fareastlife.ZoneSb;

public class Zone_office_Sb extends OfficeListTask {

    public Zone_office_Sb() {
        super("SB", "2", ZoneSb.recyclerView, ZoneSb.zone_office_list_sb, ZoneSb.zone_adapter);
    }
}
