/*
 * Shows tahlil detail entries, where each entry's detail_type picks the row layout: "2" shows only
 * the bismillah text, "0" shows a numbered detail card, and any other value shows the card without
 * a number. Inside the card each text block is hidden when its text is under three characters, and
 * the latin and terjemahan blocks also follow the hide flags read through PreferenceManager. After
 * the layout choice every row gets the stored Arabic font and, when set, the stored text sizes.
 * The context and list are static fields shared by all instances and overwritten by each
 * constructor call.
 */
package app.adapter.dzikir_tahlil;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;
import id.dev.bukhari.model.dzikir_tahlil.TahlilDetail;

import java.util.List;

public class TahlilDetailAdapter extends RecyclerView.Adapter<TahlilDetailAdapter.TahlilDetailViewHolder> {
    /**
     * Static, so binding always reads the context and list from the latest constructor call.
     */
    public static Context context;
    public static List<TahlilDetail> details;

    public TahlilDetailAdapter(Context context, List<TahlilDetail> details){
        this.context = context;
        this.details = details;
    }

    @NonNull
    @Override
    public TahlilDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tahlil_detail,null);

        return new TahlilDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TahlilDetailViewHolder holder, int position) {
        // Helpers are built on each bind so the current preference values are read every time a
        // row is rebound.
        PreferenceManager preferenceManager = new PreferenceManager(context);

        HadithUtils hadithUtils = new HadithUtils();

        // Both the bismillah view and the detail layout have their visibility set in each branch,
        // because a recycled holder keeps the visibility from its previous row.
        if (details.get(position).getDetail_type().equals("2")){
            holder.txt_bismillah.setVisibility(View.VISIBLE);
            holder.layout_detail.setVisibility(View.GONE);
        }else {
            holder.txt_bismillah.setVisibility(View.GONE);
            holder.layout_detail.setVisibility(View.VISIBLE);
            if (details.get(position).getDetail_type().equals("0")){
                holder.layout_nomor.setVisibility(View.VISIBLE);
                // Rows in menu 1 are numbered from position plus one and rows in other menus from
                // position itself, e.g. at position 3 menu 1 shows "4" and any other menu shows
                // "3".
                if (details.get(position).getId_menu()==1){
                    holder.txt_nomor.setText(String.valueOf(position+1));
                }else {
                    holder.txt_nomor.setText(String.valueOf(position));
                }
            }else {
                holder.layout_nomor.setVisibility(View.GONE);
            }

            // Texts of length 0 to 2 count as empty and hide the view; both branches set
            // visibility so a reused holder does not keep a stale state.
            if (details.get(position).getDetail_arabic().length()<3){
                holder.txt_detail_arabic.setVisibility(View.GONE);
            }else {
                holder.txt_detail_arabic.setVisibility(View.VISIBLE);
                holder.txt_detail_arabic.setText(details.get(position).getDetail_arabic());
            }

            // Hidden when the text is short or hide_latin is on; the text is left unchanged while
            // hidden.
            if (details.get(position).getDetail_latin().length()<3 || preferenceManager.getBoolean2("hide_latin")){
                holder.txt_detail_latin.setVisibility(View.GONE);
            }else {
                holder.txt_detail_latin.setVisibility(View.VISIBLE);
                holder.txt_detail_latin.setText(details.get(position).getDetail_latin());
            }

            // Same rule as the latin block, keyed on hide_terjemahan.
            if (details.get(position).getDetail_terjemahan().length()<3 || preferenceManager.getBoolean2("hide_terjemahan")){
                holder.txt_detail_terjemahan.setVisibility(View.GONE);
            }else {
                holder.txt_detail_terjemahan.setVisibility(View.VISIBLE);
                holder.txt_detail_terjemahan.setText(details.get(position).getDetail_terjemahan());
            }

            // A short keterangan hides its whole container, layout_keterangan, not only
            // txt_keterangan.
            if (details.get(position).getKeterangan().length()<3){
                holder.layout_keterangan.setVisibility(View.GONE);
            }else {
                holder.layout_keterangan.setVisibility(View.VISIBLE);
                holder.txt_keterangan.setText(details.get(position).getKeterangan());
            }
        }

        // Runs for type "2" rows too, on views that stay hidden. A stored size of 0 leaves the
        // layout's size; e.g. a latin_size of 16 sets the latin, terjemahan and keterangan texts
        // to 16 dp.
        hadithUtils.applyArabicFont(context, preferenceManager.getInt2("arabic_font"),holder.txt_detail_arabic);
        if (preferenceManager.getInt2("arabic_size")!=0){
            holder.txt_detail_arabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("arabic_size"));
        }
        if (preferenceManager.getInt2("latin_size")!=0){
            holder.txt_detail_latin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("latin_size"));
            holder.txt_detail_terjemahan.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("latin_size"));
            holder.txt_keterangan.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("latin_size"));
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Finds every view once per inflated row; onBindViewHolder decides which of them are shown.
     */
    public static class TahlilDetailViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout layout_nomor, layout_detail, layout_keterangan;
        public TextView txt_bismillah, txt_nomor, txt_detail_arabic, txt_detail_latin, txt_detail_terjemahan, txt_keterangan;

        public TahlilDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_nomor = itemView.findViewById(R.id.layout_nomor);
            layout_detail = itemView.findViewById(R.id.layout_detail);
            layout_keterangan = itemView.findViewById(R.id.layout_keterangan);

            txt_bismillah = itemView.findViewById(R.id.txt_bismillah);
            txt_nomor = itemView.findViewById(R.id.txt_nomor);
            txt_detail_arabic = itemView.findViewById(R.id.txt_detail_arabic);
            txt_detail_latin = itemView.findViewById(R.id.txt_detail_latin);
            txt_detail_terjemahan = itemView.findViewById(R.id.txt_detail_terjemahan);
            txt_keterangan = itemView.findViewById(R.id.txt_keterangan);
        }
    }
}
