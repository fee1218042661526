/*
 * Shows exam results in a scrolling list, one row per result_model entry. onCreateViewHolder
 * inflates the row layout and the holder finds the exam, board and GPA text views once.
 * onBindViewHolder sets the three texts from the model at that position.
 */
package UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class result_adapter extends RecyclerView.Adapter<result_adapter.MYVIEW>{
        Context context;
        ArrayList<result_model> arrayList;

        public result_adapter(Context context, ArrayList<result_model> arrayList) {
                this.context = context;
                this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public MYVIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.sample_result, parent, false);
                MYVIEW myview = new MYVIEW(view);
                return myview;
        }

        @Override
        public void onBindViewHolder(@NonNull MYVIEW holder, @SuppressLint("RecyclerView") int position) {
                // The getters' values are passed straight to setText with no conversion.
                holder.Exam.setText(arrayList.get(position).getExam());
                holder.board.setText(arrayList.get(position).getBoard());
                holder.gpa.setText(arrayList.get(position).getGpa());
        }

        @Override
        public int getItemCount() {
                // Row count is the size of the list given to the constructor; this adapter has no
                // method to replace it.
                return arrayList.size();
        }
        /**
         * Caches the three text views of one row.
         */
        public class MYVIEW extends RecyclerView.ViewHolder {
                TextView Exam,board,gpa;
                public MYVIEW(@NonNull View itemView) {
                        super(itemView);
                        Exam = itemView.findViewById(R.id.exam_id);
                        board = itemView.findViewById(R.id.board_id);
                        gpa = itemView.findViewById(R.id.gpa_id);


                }
        }
}
