/*
 * Shows one row per zone with its name, DCS amount, pay slip amount and difference, and opens
 * All_Dcs_Details on a tap. The tap sends the row's zone id together with the range and office
 * type taken from the static fields fromm, too and office_type of Dcs_All_information. Those
 * fields are read when the row is tapped, so they must be set by then.
 */
package UI;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.All_Dcs_Details;
import com.welterex.fareastlife.Dcs_All_information;
import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class Dcs_All_Adapter extends RecyclerView.Adapter<Dcs_All_Adapter.MY_VIEW> {
    Context context;
    ArrayList<BUSINESS_RESULT_MODEL> arrayList;

    public Dcs_All_Adapter(Context context, ArrayList<BUSINESS_RESULT_MODEL> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public Dcs_All_Adapter.MY_VIEW onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates business_design, the same row layout Dcs_Adapter uses, so the holder looks up
        // the same view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.business_design, parent, false);
        MY_VIEW my_view = new MY_VIEW(view);
        return my_view;
    }

    @Override
    public void onBindViewHolder(Dcs_All_Adapter.MY_VIEW holder, int position) {
        // All four column values come from the same BUSINESS_RESULT_MODEL entry at this position.
        holder.zone_name.setText(arrayList.get(position).getZONE_NAME().toString());
        holder.dcs_amt.setText(arrayList.get(position).getDCS_AMT().toString());
        holder.pay_slip_amt.setText(arrayList.get(position).getPAY_SLIP_AMT().toString());
        holder.difference.setText(arrayList.get(position).getDIFFERENCE().toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, All_Dcs_Details.class);
                // The range keys here are "from_date" and "to_date", and the values come from
                // Dcs_All_information rather than PendingDcs.
                intent.putExtra("from_date", Dcs_All_information.fromm);
                intent.putExtra("to_date", Dcs_All_information.too);
                intent.putExtra("office_type", Dcs_All_information.office_type);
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
     * Swaps in the given list by reference and redraws every row; later edits to that list appear
     * on the next refresh.
     */
    public void filterList(ArrayList<BUSINESS_RESULT_MODEL> filteredList) {
        arrayList = filteredList;
        notifyDataSetChanged();
    }
}
