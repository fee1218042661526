/*
 * Shows one ekoksb_report_design row per EKOK_SB_MODEL entry. Each row shows the division name and
 * the six figure strings from the model. The e-prefixed first-year, renewal and total values go to
 * the ekok views, and the s-prefixed ones go to the sb views. Rows are display-only with no click
 * handling.
 */
package UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class Ekoksb_Adapter  extends RecyclerView.Adapter<Ekoksb_Adapter.MY_VIEW> {
    Context context;
    ArrayList<EKOK_SB_MODEL> arrayList;

    public Ekoksb_Adapter(Context context, ArrayList<EKOK_SB_MODEL> arrayList) {
        this.context = context;
        this.arrayList = arrayList ;
    }

    @Override
    public Ekoksb_Adapter.MY_VIEW onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ekoksb_report_design, parent, false);
        MY_VIEW my_view = new MY_VIEW(view);
        return my_view;
          }

    @Override
    public void onBindViewHolder(Ekoksb_Adapter.MY_VIEW holder, int position) {
         // The model's e_* getters feed the ekok views and its s_* getters feed the sb views in
         // the same first-year, renewal, total order.
         holder.div_name.setText(arrayList.get(position).getDiv_name());
        holder.firstyear_ekok.setText(arrayList.get(position).getE_first_yr());
        holder.renewal_ekok.setText(arrayList.get(position).getE_renewal());
        holder.total_ekok.setText(arrayList.get(position).getE_total());
        holder.sb_fy.setText(arrayList.get(position).getS_first_yr());
        holder.sb_ren.setText(arrayList.get(position).getS_renewal());
        holder.sb_total.setText(arrayList.get(position).getS_total());
     }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    /**
     * Caches the seven TextViews. Here the view ids sit beside the fields they fill, e.g.
     * ekok_first_total feeds total_ekok, so a renamed id must be changed here too.
     */
    public class MY_VIEW extends RecyclerView.ViewHolder {
              TextView div_name,firstyear_ekok,renewal_ekok,total_ekok,sb_fy,sb_ren,sb_total;
        public MY_VIEW(View itemView) {
            super(itemView);
            div_name=itemView.findViewById(R.id.div_name);
            firstyear_ekok=itemView.findViewById(R.id.ekok_first_yr);
            renewal_ekok=itemView.findViewById(R.id.ekok_renewal_yr);
            total_ekok=itemView.findViewById(R.id.ekok_first_total);
            sb_fy=itemView.findViewById(R.id.sb_first_yr);
            sb_ren=itemView.findViewById(R.id.sb_renewal);
            sb_total=itemView.findViewById(R.id.sb_total);
        }
    }
}
