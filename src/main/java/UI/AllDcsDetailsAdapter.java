/*
 * Shows a list of BUSINESS_RESULT_MODEL rows in a RecyclerView, one business_design item per zone
 * with its name, DCS_AMT, PAY_SLIP_AMT and DIFFERENCE, and opens AllDcsFinal when a row is tapped.
 * RecyclerView calls onCreateViewHolder to inflate the item, and MY_VIEW looks up its four
 * TextViews once per view. onBindViewHolder then fills them for a position and attaches the tap
 * handler. The tap sends the row's zone id together with a date range and office type taken from
 * static fields of All_Dcs_Details.
 */
package UI;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.AllDcsFinal;
import com.welterex.fareastlife.All_Dcs_Details;
import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class AllDcsDetailsAdapter  extends RecyclerView.Adapter<AllDcsDetailsAdapter.MY_VIEW> {
    Context context;
    /**
     * Kept by reference, so the caller must notify this adapter after changing the list for the
     * screen to redraw.
     */
    ArrayList<BUSINESS_RESULT_MODEL> arrayList;

    public AllDcsDetailsAdapter(Context context, ArrayList<BUSINESS_RESULT_MODEL> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MY_VIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.business_design,parent,false);
        MY_VIEW my_view=new AllDcsDetailsAdapter.MY_VIEW(view);
        return my_view;
    }

    @Override
    public void onBindViewHolder(@NonNull MY_VIEW holder, int position) {
        // Every getter result goes through toString(), so a row with a null ZONE_NAME, DCS_AMT,
        // PAY_SLIP_AMT or DIFFERENCE throws NullPointerException during binding.
        holder.zone_name.setText(arrayList.get(position).getZONE_NAME().toString());
        holder.dcs_amt.setText(arrayList.get(position).getDCS_AMT().toString());
        holder.pay_slip_amt.setText(arrayList.get(position).getPAY_SLIP_AMT().toString());
        holder.difference.setText(arrayList.get(position).getDIFFERENCE().toString());


        // A new listener is set on every bind and replaces the one left by the previous row that
        // this recycled view showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AllDcsFinal.class);
                // These three extras are read when the row is tapped, not when it is bound, so
                // they carry whatever All_Dcs_Details holds at that moment.
                intent.putExtra("from_date",All_Dcs_Details.from_date_all);
                intent.putExtra("to_date",All_Dcs_Details.to_date_all);
                intent.putExtra("office_type",All_Dcs_Details.office_type_all);
                // zone_id is the only per-row extra; the other three are the same for every row.
                intent.putExtra("zone_id",arrayList.get(position).getZONE_ID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MY_VIEW  extends  RecyclerView.ViewHolder{

        TextView zone_name,dcs_amt,pay_slip_amt,difference;

        public MY_VIEW(@NonNull View itemView) {
            super(itemView);
            zone_name=itemView.findViewById(R.id.zone_name);
            dcs_amt=itemView.findViewById(R.id.dcs_amt);
            pay_slip_amt=itemView.findViewById(R.id.payslip_amt);
            difference=itemView.findViewById(R.id.difference);
        }
    }
}
