/*
 * Shows BUSINESS_RESULT_MODEL rows in a RecyclerView, one business_design item per zone with zone
 * name, DCS_AMT, PAY_SLIP_AMT and DIFFERENCE, and opens DcsFinalInfo when a row is tapped.
 * onCreateViewHolder inflates the item, and MY_VIEW finds its four TextViews. onBindViewHolder
 * fills them and attaches the tap handler. The intent combines the row's zone id with static
 * values from two other classes: the dates from PendingDcs and the office type from DcsDetails.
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

import com.welterex.fareastlife.DcsDetails;
import com.welterex.fareastlife.DcsFinalInfo;
import com.welterex.fareastlife.PendingDcs;
import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class DcsDetailsAdapter extends RecyclerView.Adapter<DcsDetailsAdapter.MY_VIEW> {
    Context context;
    ArrayList<BUSINESS_RESULT_MODEL> arrayList;

    public DcsDetailsAdapter(Context context, ArrayList<BUSINESS_RESULT_MODEL> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public  MY_VIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.business_design,parent,false);
        DcsDetailsAdapter.MY_VIEW my_view=new DcsDetailsAdapter.MY_VIEW(view);
        return my_view;
    }

    @Override
    public void onBindViewHolder(@NonNull MY_VIEW holder, int position) {

        // toString() on each getter means a null field in the row throws during binding.
        holder.zone_name.setText(arrayList.get(position).getZONE_NAME().toString());
        holder.dcs_amt.setText(arrayList.get(position).getDCS_AMT().toString());
        holder.pay_slip_amt.setText(arrayList.get(position).getPAY_SLIP_AMT().toString());
        holder.difference.setText(arrayList.get(position).getDIFFERENCE().toString());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity is called on the stored context with no extra flags, so the
                // context passed to the constructor needs to be an Activity.
                Intent intent=new Intent(context, DcsFinalInfo.class);
                // from and to are read from PendingDcs when the row is tapped, so the dates sent
                // are whatever those static fields hold then, not values captured at bind time.
                intent.putExtra("from_date", PendingDcs.from);
                intent.putExtra("to_date", PendingDcs.to);
                intent.putExtra("office_type", DcsDetails.office_type);
                intent.putExtra("zone_id",arrayList.get(position).getZONE_ID());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public  class MY_VIEW extends RecyclerView.ViewHolder{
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
