/*
 * Shows one row per zone with its name, DCS amount, pay slip amount and difference, and opens
 * DcsDetails when a row is tapped. The tap sends the row's zone id together with the range and
 * office type read from static fields of PendingDcs at that moment, so those fields must already
 * hold values before any row is tapped.
 */
package UI;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.DcsDetails;
import com.welterex.fareastlife.PendingDcs;
import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class Dcs_Adapter extends RecyclerView.Adapter<Dcs_Adapter.MY_VIEW> {
    Context context;
    ArrayList<BUSINESS_RESULT_MODEL> arrayList;

    public Dcs_Adapter(Context context, ArrayList<BUSINESS_RESULT_MODEL> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public Dcs_Adapter.MY_VIEW onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the business_design layout, the same one Dcs_All_Adapter uses.
        View view = LayoutInflater.from(context).inflate(R.layout.business_design, parent, false);
        MY_VIEW my_view = new MY_VIEW(view);
        return my_view;
    }

    @Override
    public void onBindViewHolder(Dcs_Adapter.MY_VIEW holder, int position) {
        // All four columns come from the same BUSINESS_RESULT_MODEL entry at this position.
        holder.zone_name.setText(arrayList.get(position).getZONE_NAME().toString());
        holder.dcs_amt.setText(arrayList.get(position).getDCS_AMT().toString());
        holder.pay_slip_amt.setText(arrayList.get(position).getPAY_SLIP_AMT().toString());
        holder.difference.setText(arrayList.get(position).getDIFFERENCE().toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DcsDetails.class);
                // The static values are read at tap time, not at bind time, so they reflect
                // whatever PendingDcs holds then.
                intent.putExtra("from_date", PendingDcs.from);
                intent.putExtra("to_date", PendingDcs.to);
                intent.putExtra("office_type", PendingDcs.office_type);
                intent.putExtra("zone_id", arrayList.get(position).getZONE_ID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    /**
     * Holds the four column views so binding avoids repeated lookups.
     */
    public class MY_VIEW extends RecyclerView.ViewHolder {
        TextView zone_name,dcs_amt,pay_slip_amt,difference;
        public MY_VIEW(View itemView) {
            super(itemView);
            zone_name=itemView.findViewById(R.id.zone_name);
            dcs_amt=itemView.findViewById(R.id.dcs_amt);
            pay_slip_amt=itemView.findViewById(R.id.payslip_amt);
            difference=itemView.findViewById(R.id.difference);

        }
    }
    /**
     * Swaps in the given list by reference and redraws all rows; getItemCount follows the new
     * list.
     */
    public void filterList(ArrayList<BUSINESS_RESULT_MODEL> filteredList) {
        arrayList = filteredList;
        notifyDataSetChanged();
    }
}
