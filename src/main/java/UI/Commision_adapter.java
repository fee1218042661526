/*
 * Shows a list of Commission_model rows in a RecyclerView, one commission_sample item per entry
 * with five text fields and no click handling. onCreateViewHolder inflates the item, and MYVIEW
 * looks up its TextViews once. onBindViewHolder then only copies the model's strings into them for
 * each position.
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

public class Commision_adapter extends RecyclerView.Adapter<Commision_adapter.MYVIEW> {

    Context context;
    /**
     * Used by reference: getItemCount reads its current size, so items added later appear only
     * after the adapter is notified.
     */
    ArrayList<Commission_model> arrayList;

    public Commision_adapter(Context context, ArrayList<Commission_model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MYVIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.commission_sample,parent,false);
        Commision_adapter.MYVIEW myview=new Commision_adapter.MYVIEW(view);
        return myview;
    }

    @Override
    public void onBindViewHolder(@NonNull MYVIEW holder, int position) {
        // The strings go to setText without toString(), so a null field is not dereferenced in
        // this method, unlike the DCS adapters.
        holder.emp_code.setText(arrayList.get(position).getEmp_code());
        holder.bill_month.setText(arrayList.get(position).getBillmonth());
        holder.fy_com.setText(arrayList.get(position).getFy_com());
        holder.ren_com.setText(arrayList.get(position).getRen_com());
        holder.type.setText(arrayList.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public  class MYVIEW extends RecyclerView.ViewHolder{
        TextView emp_code,bill_month,fy_com,ren_com,type;

        public MYVIEW(@NonNull View itemView) {
            super(itemView);

            emp_code=itemView.findViewById(R.id.emp_code);
            bill_month=itemView.findViewById(R.id.billmonth);
            fy_com=itemView.findViewById(R.id.fy_com);
            ren_com=itemView.findViewById(R.id.ren_com);
            type=itemView.findViewById(R.id.type);
        }
    }


}
