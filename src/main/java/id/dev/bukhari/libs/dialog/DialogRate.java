/*
 * Asks the user for a star rating and rewords its title, description and action button whenever
 * the rating changes. The chosen value is kept in the rating field. The click handler bound in
 * DialogRate_ViewBinding reads that field to choose between the store page and the feedback
 * dialog.
 */
package id.dev.bukhari.libs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.PreferenceManager;
import app.common.HadithUtils;

import id.dev.bukhari.R;

public class DialogRate extends Dialog
{
    public Context context;
    /**
     * Zero means nothing has been chosen yet, and the click handler will not go on while it stays
     * zero.
     */
    public float rating = 0;
    public HadithUtils helper;
    public PreferenceManager prefs;

    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;

    @BindView(R.id.btn_user_rate_action)
    public TextView btnUserRateAction;

    @BindView(R.id.dialog_title)
    public TextView dialogTitle;

    @BindView(R.id.dialog_desc)
    public TextView dialogDesc;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_rate);

        ButterKnife.bind(this);

        helper = new HadithUtils();
        prefs = new PreferenceManager(context);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                String title = "Berikan Masukan";
                String desc = "Masukan yang anda berikan, akan membantu kami menjadi lebih baik";

                // A rating above 3, such as 4 or 4.5, asks for a store rating. A rating of 3 or
                // below keeps the feedback wording.
                if(rating > 3)
                {
                    title = "Berikan Rating";
                    desc = "Rating dari anda merupakan penyemangat bagi kami untuk terus mengembangkan aplikasi ini";
                }
                // Written on every change, so the button acts on the last value the user picked.
                DialogRate.this.rating = rating;
                dialogTitle.setText(title);
                dialogDesc.setText(desc);
                btnUserRateAction.setText(title);
            }
        });
    }

    public DialogRate(Context context)
    {
        super(context);
        this.context = context;
    }
}
