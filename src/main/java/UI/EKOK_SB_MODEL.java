/*
 * Plain holder for one division's report row: a division name plus first-year, renewal and total
 * figures for two groups, e-prefixed and s-prefixed. All seven values are kept as strings, so no
 * number parsing or formatting happens here.
 */
package UI;

public class EKOK_SB_MODEL {
    String div_name;
    String e_first_yr;

    public String getDiv_name() {
        return div_name;
    }

    public void setDiv_name(String div_name) {
        this.div_name = div_name;
    }

    public String getE_first_yr() {
        return e_first_yr;
    }

    public void setE_first_yr(String e_first_yr) {
        this.e_first_yr = e_first_yr;
    }

    public String getE_renewal() {
        return e_renewal;
    }

    public void setE_renewal(String e_renewal) {
        this.e_renewal = e_renewal;
    }

    public String getE_total() {
        return e_total;
    }

    public void setE_total(String e_total) {
        this.e_total = e_total;
    }

    public String getS_first_yr() {
        return s_first_yr;
    }

    public void setS_first_yr(String s_first_yr) {
        this.s_first_yr = s_first_yr;
    }

    public String getS_renewal() {
        return s_renewal;
    }

    public void setS_renewal(String s_renewal) {
        this.s_renewal = s_renewal;
    }

    public String getS_total() {
        return s_total;
    }

    public void setS_total(String s_total) {
        this.s_total = s_total;
    }

    /**
     * Declared after the accessors that use them; Java allows fields anywhere in the class body,
     * so this order has no effect.
     */
    String e_renewal;
    String e_total;
    String s_first_yr;
    String s_renewal;
    String s_total;


}
