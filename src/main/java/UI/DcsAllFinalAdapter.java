/*
 * Shows a list of BUSINESS_RESULT_MODEL rows in a RecyclerView using the dcs_final_desing layout,
 * with DCS_NO shown next to zone name, DCS_AMT, PAY_SLIP_AMT and DIFFERENCE. onCreateViewHolder
 * inflates the item, and MY_VIEW finds the five TextViews once. onBindViewHolder then fills them
 * for each position. Rows have no click handling.
 */
package UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class DcsAllFinalAdapter extends RecyclerView.Adapter<DcsAllFinalAdapter.MY_VIEW> {
    Context context;
    ArrayList<BUSINESS_RESULT_MODEL>arrayList;

    public DcsAllFinalAdapter(Context context, ArrayList<BUSINESS_RESULT_MODEL> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MY_VIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.dcs_final_desing,parent,false);
        DcsAllFinalAdapter.MY_VIEW my_view=new DcsAllFinalAdapter.MY_VIEW(view);
        return my_view;
    }

    @Override
    public void onBindViewHolder(@NonNull MY_VIEW holder, int position) {
        // All five getters are followed by toString(), so every displayed field, DCS_NO included,
        // must be non-null or binding throws NullPointerException.
        holder.zone_name.setText(arrayList.get(position).getZONE_NAME().toString());
        holder.dcs_no.setText(arrayList.get(position).getDCS_NO().toString());
        holder.dcs_amt.setText(arrayList.get(position).getDCS_AMT().toString());
        holder.pay_slip_amt.setText(arrayList.get(position).getPAY_SLIP_AMT().toString());
        holder.difference.setText(arrayList.get(position).getDIFFERENCE().toString());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MY_VIEW extends RecyclerView.ViewHolder{
        TextView zone_name,dcs_amt,pay_slip_amt,difference,dcs_no;

        public MY_VIEW(@NonNull View itemView) {
            super(itemView);
            zone_name=itemView.findViewById(R.id.zone_name);
            dcs_amt=itemView.findViewById(R.id.dcs_amt);
            pay_slip_amt=itemView.findViewById(R.id.payslip_amt);
            difference=itemView.findViewById(R.id.difference);
            // The layout must contain all five ids: findViewById returns null for a missing one,
            // and the matching setText call would then throw.
            dcs_no=itemView.findViewById(R.id.dcs_no);
        }
    }
}
