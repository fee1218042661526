/*
 * Holds one commission entry as five strings with a getter and setter each and no validation;
 * Commision_adapter reads all five for display.
 */
package UI;

public class Commission_model {

    String Emp_code;
    String billmonth;
    String fy_com;
    String ren_com;
    String type;

    public String getEmp_code() {
        return Emp_code;
    }

    public void setEmp_code(String emp_code) {
        // The field is capitalized and the parameter is not, so the two names differ and no this
        // is needed here.
        Emp_code = emp_code;
    }

    public String getFy_com() {
        return fy_com;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFy_com(String fy_com) {
        this.fy_com = fy_com;
    }

    public String getRen_com() {
        return ren_com;
    }

    public void setRen_com(String ren_com) {
        this.ren_com = ren_com;
    }

    public String getBillmonth() {
        return billmonth;
    }

    public void setBillmonth(String billmonth) {
        this.billmonth = billmonth;
    }
}
