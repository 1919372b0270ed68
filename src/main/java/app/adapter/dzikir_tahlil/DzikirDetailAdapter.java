/*
 * Shows each dzikir detail entry as a row of up to five text blocks: the arabic, latin and
 * terjemahan texts and two keterangan notes. onBindViewHolder reads the entry at the row position
 * from the static list and hides any block whose text is under three characters. It also hides the
 * latin and terjemahan blocks when their preference flags are on, then applies the stored Arabic
 * font and text sizes. DzikirDetailViewHolder looks up its views once per inflated row, so every
 * visibility and size choice is made again on each bind.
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
import id.dev.bukhari.model.dzikir_tahlil.DzikirDetail;

import java.util.List;

public class DzikirDetailAdapter extends RecyclerView.Adapter<DzikirDetailAdapter.DzikirDetailViewHolder> {
    /**
     * Static, so every instance and every holder share one context and one list; each constructor
     * call overwrites both, and binding reads whatever the latest call stored.
     */
    public static Context context;
    public static List<DzikirDetail> details;

    public DzikirDetailAdapter(Context context, List<DzikirDetail> details){
        this.context = context;
        this.details = details;
    }

    @NonNull
    @Override
    public DzikirDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_dzikir_detail without a parent; the holder constructor then finds the
        // child views by id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dzikir_detail,null);

        return new DzikirDetailViewHolder(view);
    }

    /**
     * A new PreferenceManager and HadithUtils are built on every bind, so the current preference
     * values are read whenever a row is rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull DzikirDetailViewHolder holder, int position) {
        PreferenceManager preferenceManager = new PreferenceManager(context);

        HadithUtils hadithUtils = new HadithUtils();

        // Visibility is set in both branches because holders are recycled: a view hidden for one
        // short entry would otherwise stay hidden when the holder is reused for a longer one.
        // Texts of length 0 to 2 count as empty, e.g. "ab" hides the view while "abc" shows it.
        if (details.get(position).getBacaan_arabic().length()<3){
            holder.txt_detail_arabic.setVisibility(View.GONE);
        }else {
            holder.txt_detail_arabic.setVisibility(View.VISIBLE);
            holder.txt_detail_arabic.setText(details.get(position).getBacaan_arabic());
        }

        // The latin block is hidden when its text is under three characters or the hide_latin flag
        // is on; the text is set only when shown, so a hidden view may still hold an earlier
        // entry's text.
        if (details.get(position).getBacaan_latin().length()<3 || preferenceManager.getBoolean2("hide_latin")){
            holder.txt_detail_latin.setVisibility(View.GONE);
        }else {
            holder.txt_detail_latin.setVisibility(View.VISIBLE);
            holder.txt_detail_latin.setText(details.get(position).getBacaan_latin());
        }

        // Same rule as the latin block, keyed on hide_terjemahan.
        if (details.get(position).getBacaan_terjemahan().length()<3 || preferenceManager.getBoolean2("hide_terjemahan")){
            holder.txt_detail_terjemahan.setVisibility(View.GONE);
        }else {
            holder.txt_detail_terjemahan.setVisibility(View.VISIBLE);
            holder.txt_detail_terjemahan.setText(details.get(position).getBacaan_terjemahan());
        }
        if (details.get(position).getBacaan_keterangan_1().length()<3){
            holder.txt_keterangan_1.setVisibility(View.GONE);
        }else {
            holder.txt_keterangan_1.setVisibility(View.VISIBLE);
            holder.txt_keterangan_1.setText(details.get(position).getBacaan_keterangan_1());
        }
        // A short second keterangan hides its whole container, layout_keterangan_2, not just
        // txt_keterangan_2.
        if (details.get(position).getBacaan_keterangan_2().length()<3){
            holder.layout_keterangan_2.setVisibility(View.GONE);
        }else {
            holder.layout_keterangan_2.setVisibility(View.VISIBLE);
            holder.txt_keterangan_2.setText(details.get(position).getBacaan_keterangan_2());
        }

        // Font and sizes are applied after the visibility steps, to hidden views as well. A stored
        // size of 0 counts as unset and leaves the layout's own size; e.g. an arabic_size of 24
        // sets the Arabic text to 24 dp.
        hadithUtils.applyArabicFont(context, preferenceManager.getInt2("arabic_font"),holder.txt_detail_arabic);
        if (preferenceManager.getInt2("arabic_size")!=0){
            holder.txt_detail_arabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("arabic_size"));
        }
        // One latin_size value sizes all four non-Arabic texts.
        if (preferenceManager.getInt2("latin_size")!=0){
            holder.txt_detail_latin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("latin_size"));
            holder.txt_detail_terjemahan.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("latin_size"));
            holder.txt_keterangan_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("latin_size"));
            holder.txt_keterangan_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,preferenceManager.getInt2("latin_size"));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects the list passed to the most recent constructor.
        return details.size();
    }

    public static class DzikirDetailViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout layout_keterangan_2;
        public TextView txt_detail_arabic, txt_detail_latin, txt_detail_terjemahan, txt_keterangan_1, txt_keterangan_2;


        public DzikirDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_keterangan_2 = itemView.findViewById(R.id.layout_keterangan_2);

            txt_detail_arabic = itemView.findViewById(R.id.txt_detail_arabic);
            txt_detail_latin = itemView.findViewById(R.id.txt_detail_latin);
            txt_detail_terjemahan = itemView.findViewById(R.id.txt_detail_terjemahan);
            txt_keterangan_1 = itemView.findViewById(R.id.txt_keterangan_1);
            txt_keterangan_2 = itemView.findViewById(R.id.txt_keterangan_2);
        }
    }
}
