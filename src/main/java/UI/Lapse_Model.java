/*
 * Holds one row of lapse data as five string fields, each with a plain getter and setter;
 * Lapse_adapter reads them through the getters to fill a list row.
 */
package UI;

public class Lapse_Model {


    String pol_num;

    public String getPol_num() {
        return pol_num;
    }

    public void setPol_num(String pol_num) {
        this.pol_num = pol_num;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getInstall_prem() {
        return install_prem;
    }

    public void setInstall_prem(String install_prem) {
        this.install_prem = install_prem;
    }

    public String getNextprem() {
        return nextprem;
    }

    public void setNextprem(String nextprem) {
        this.nextprem = nextprem;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The fields are package-private, so code in package UI can also read them directly, and each
     * stays null until its setter is called.
     */
    String proposer;
    String install_prem;
    String nextprem;
    String mobile;






}
