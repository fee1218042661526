/*
 * Loads EKOK level "2" offices into DcsZoneEkok's static zone list, updating zone_adapter when
 * done.
 */
package UI;

import com.welterex.fareastlife.DcsZoneEkok;

public class DcsEkokZonetask extends OfficeListTask {

    public DcsEkokZonetask() {
        super("EKOK", "2", DcsZoneEkok.recyclerView, DcsZoneEkok.zone_office_list, DcsZoneEkok.zone_adapter);
    }
}
