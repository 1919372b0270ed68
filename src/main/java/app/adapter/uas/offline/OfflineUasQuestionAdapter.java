/*
 * Lists UAS questions and opens UASJawabanOfflineActivity for the one tapped, using the
 * item_uas_pertanyaan row layout. The static questions, context and examId are set by each
 * constructor call and read by the holder's click handler, so every row opens answers for the
 * latest examId. Tapping also resets a stored position in shared preferences.
 */
package app.adapter.uas.offline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.buku_uas.offline.UASJawabanOfflineActivity;
import id.dev.bukhari.model.buku_uas.UAS_Pertanyaan;

import java.util.List;

public class OfflineUasQuestionAdapter extends RecyclerView.Adapter<OfflineUasQuestionAdapter.OfflineQuestionViewHolder> {
    /**
     * Static, so all instances and holders share this list, context and examId.
     */
    public static List<UAS_Pertanyaan> questions;
    public  static Context context;
    public static String examId;

    public OfflineUasQuestionAdapter(Context context, List<UAS_Pertanyaan> questions, String id){
        this.context = context;
        this.questions = questions;
        this.examId = id;
    }
    @NonNull
    @Override
    public OfflineQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uas_pertanyaan,null);
        return new OfflineQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineUasQuestionAdapter.OfflineQuestionViewHolder holder, int position) {
        // Shows the question's own id rather than its position, so the number need not follow row
        // order.
        holder.nomor_pertanyaan.setText(String.valueOf(questions.get(position).getId()));
        holder.pertanyaan.setText(questions.get(position).getPertanyaan());

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class OfflineQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nomor_pertanyaan;
        public TextView pertanyaan;
        public OfflineQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            nomor_pertanyaan = itemView.findViewById(R.id.txt_nomor_pertanyaan);
            pertanyaan = itemView.findViewById(R.id.txt_uas_pertanyaan);
            itemView.setOnClickListener(this);
        }

        /**
         * Sends examId and the zero-based adapter position as strings, e.g. the first row sends
         * "0". It writes 0 to "last_position_uas" in "my_properties" with commit(), which stores
         * it synchronously before the activity starts.
         */
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, UASJawabanOfflineActivity.class);
            intent.putExtra("id", examId);
            intent.putExtra("id_position", String.valueOf(getAdapterPosition()));
            SharedPreferences sharedPreferences = context.getSharedPreferences("my_properties", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("last_position_uas", 0);
            editor.commit();
            context.startActivity(intent);

        }
    }
}
