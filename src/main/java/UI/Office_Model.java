/*
 * Holds one office row parsed by OfficeListTask. Its four strings are copied unchanged from the
 * office_info entry's keys of the same names, with no checks, and stay null until set.
 */
package UI;

public class Office_Model {

    String OFFICE_NAME;
    String PROJECT;
    String OFFICE_CODE;
    String OFF_TYPE;

    public String getOFFICE_NAME() {
        return OFFICE_NAME;
    }

    public void setOFFICE_NAME(String OFFICE_NAME) {
        this.OFFICE_NAME = OFFICE_NAME;
    }

    public String getPROJECT() {
        return PROJECT;
    }

    public void setPROJECT(String PROJECT) {
        this.PROJECT = PROJECT;
    }

    public String getOFFICE_CODE() {
        return OFFICE_CODE;
    }

    public void setOFFICE_CODE(String OFFICE_CODE) {
        this.OFFICE_CODE = OFFICE_CODE;
    }

    public String getOFF_TYPE() {
        return OFF_TYPE;
    }

    public void setOFF_TYPE(String OFF_TYPE) {
        this.OFF_TYPE = OFF_TYPE;
    }
}
