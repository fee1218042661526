/*
 * Loads SB level "4" offices into DcsDivofficeSb's dcsoffice_list_sb; recyclerView_sb must be set
 * before construction.
 */
package UI;

import com.welterex.fareastlife.DcsDivofficeSb;

public class DcsdivofficesbTask extends OfficeListTask {

    public DcsdivofficesbTask() {
        super("SB", "4", DcsDivofficeSb.recyclerView_sb, DcsDivofficeSb.dcsoffice_list_sb, DcsDivofficeSb.adapter_sb);
    }
}
