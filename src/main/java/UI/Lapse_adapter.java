/*
 * Feeds a list of Lapse_Model rows to a RecyclerView. onCreateViewHolder inflates the lapse_sample
 * layout into a MYVIEW holder, which looks up its five TextViews once. onBindViewHolder then
 * copies the five strings of the model at the given position into those views. The list passed to
 * the constructor is kept by reference, so getItemCount follows whatever size it has at the
 * moment.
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

public class Lapse_adapter extends RecyclerView.Adapter<Lapse_adapter.MYVIEW> {

    Context context;

    ArrayList<Lapse_Model> arrayList;

    public Lapse_adapter(Context context, ArrayList<Lapse_Model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MYVIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed so the layout's params resolve against it.
        View view=LayoutInflater.from(context).inflate(R.layout.lapse_sample,parent,false);
        MYVIEW myview=new MYVIEW(view);

        return myview;
    }

    @Override
    public void onBindViewHolder(@NonNull MYVIEW holder, int position) {

        // Every bind overwrites all five texts, so a recycled holder keeps nothing from the row it
        // showed before.
        holder.pol_number.setText(arrayList.get(position).getPol_num());
        holder.proposer.setText(arrayList.get(position).getProposer());
        holder.install_prem.setText(arrayList.get(position).getInstall_prem());
        holder.next_prem.setText(arrayList.get(position).getNextprem());
        holder.mobile.setText(arrayList.get(position).getMobile());
     }

    @Override
    public int getItemCount() {
        return  arrayList.size();
    }

    /**
     * Caches the five views of one row so binding does no repeated findViewById lookups.
     */
    public class MYVIEW extends RecyclerView.ViewHolder {
        TextView pol_number,proposer,install_prem,next_prem,mobile;
        public MYVIEW(@NonNull View itemView) {
            super(itemView);
            pol_number=itemView.findViewById(R.id.pol_no);
            proposer=itemView.findViewById(R.id.proposer);
            install_prem=itemView.findViewById(R.id.inst_prem);
            next_prem=itemView.findViewById(R.id.next_prem);
            mobile=itemView.findViewById(R.id.mobile);
        }
    }
}
