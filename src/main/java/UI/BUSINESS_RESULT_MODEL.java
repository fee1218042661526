/*
 * Holds one result row as six strings, each with a plain getter and setter and no checks.
 * DIFFERENCE is stored as given, not computed from DCS_AMT and PAY_SLIP_AMT. The adapters call
 * toString() on what the getters return, so the fields they display must be set before a row is
 * bound.
 */
package UI;

public class BUSINESS_RESULT_MODEL {
    String ZONE_NAME, DCS_AMT, PAY_SLIP_AMT, DIFFERENCE;
    /**
     * ZONE_ID is never displayed; AllDcsDetailsAdapter and DcsDetailsAdapter only pass it on when
     * a row is tapped.
     */
    String ZONE_ID,DCS_NO;

    public String getZONE_ID() {
        return ZONE_ID;
    }

    public String getDCS_NO() {
        return DCS_NO;
    }

    public void setDCS_NO(String DCS_NO) {
        this.DCS_NO = DCS_NO;
    }

    public void setZONE_ID(String ZONE_ID) {
        this.ZONE_ID = ZONE_ID;
    }

    public String getZONE_NAME() {
        return ZONE_NAME;
    }

    public void setZONE_NAME(String ZONE_NAME) {
        this.ZONE_NAME = ZONE_NAME;
    }

    public String getDCS_AMT() {
        return DCS_AMT;
    }

    public void setDCS_AMT(String DCS_AMT) {
        this.DCS_AMT = DCS_AMT;
    }

    public String getPAY_SLIP_AMT() {
        return PAY_SLIP_AMT;
    }

    public void setPAY_SLIP_AMT(String PAY_SLIP_AMT) {
        this.PAY_SLIP_AMT = PAY_SLIP_AMT;
    }

    public String getDIFFERENCE() {
        return DIFFERENCE;
    }

    public void setDIFFERENCE(String DIFFERENCE) {
        this.DIFFERENCE = DIFFERENCE;
    }
}
