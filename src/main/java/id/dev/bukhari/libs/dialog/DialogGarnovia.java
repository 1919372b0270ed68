/*
 * Shows one bookmark dialog for a single hadith entry, in one of three modes chosen by the caller:
 * an action menu, the user's bookmark folders loaded from Firestore, or a form that creates a
 * folder. onCreate inflates the layout, binds views and reveals the section for the current mode.
 * onViewClicked handles four buttons. The two menu buttons reopen this dialog type in mode 1 or 2
 * through the helper, copy puts a formatted citation on the clipboard, and save writes a new
 * folder with its first entry. Firestore results arrive on the main thread in listener objects
 * that are given this dialog.
 */
package id.dev.bukhari.libs.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.util.Util;

import app.common.PreferenceManager;
import app.common.HadithUtils;
import app.common.listener.BookmarkLoadListener;
import app.common.listener.BookmarkSaveErrorListener;
import app.common.listener.BookmarkSaveListener;

import id.dev.bukhari.R;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMDetail;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogGarnovia extends Dialog
{

    /**
     * The caller's context, used for toasts, system services, strings and new dialogs; it is kept
     * apart from the Dialog's own context.
     */
    public Context context;
    /**
     * Read once in onCreate. Any value other than 0, 1 or 2 leaves every section as the layout
     * defines it.
     */
    public int mode;

    public HadithUtils helper;
    /**
     * These identify and describe the hadith the actions work on. imamId and garnoviaId are kept
     * as text and parsed to int where a number is needed.
     */
    public String imamId,garnoviaId,chapter,garnoviaText;

    /**
     * Both are set in onCreate. user is null when no one is signed in, and that decides the mode 1
     * and save paths.
     */
    public FirebaseAuth auth;
    public FirebaseUser user;

    @BindView(R.id.layout_dialog_main)
    public LinearLayout layoutDialogMain;

    @BindView(R.id.layout_dialog_new_bookmark)
    public LinearLayout layoutDialogNewBookmark;

    @BindView(R.id.layout_create_bookmark)
    public LinearLayout layoutCreateBookmark;

    @BindView(R.id.recyclerview_bookmark_list)
    public RecyclerView recyclerviewBookmarkList;

    @BindView(R.id.edit_txt_folder_name)
    public EditText editTxtFolderName;

    @BindView(R.id.btn_save_folder)
    public TextView btnSaveFolder;

    @BindView(R.id.btn_dialog_garnovia_new_folder)
    public TextView btnDialogGarnoviaNewFolder;

    @BindView(R.id.btn_dialog_garnovia_bookmark)
    public TextView btnDialogGarnoviaBookmark;

    @BindView(R.id.btn_dialog_garnovia_copy)
    public TextView btnDialogGarnoviaCopy;

    @BindView(R.id.dialog_main)
    public RelativeLayout dialogMain;

    public List<GarnoviaBMHeader> bookmarkHeaders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_garnovia);

        // Binding has to come before the switch, because the switch uses the bound views.
        ButterKnife.bind(this);
        helper = new HadithUtils();

        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        // mode 0: action menu, 1: bookmark folder list, 2: new folder form
        switch (mode)
        {
            case 0:
                layoutDialogMain.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The dialog is dismissed before the list is set up, but the rest of this case
                // still runs, so the query and its listener go ahead.
                dismiss();
                if(user != null)
                {
                    dialogMain.setVisibility(View.GONE);
                    helper.showProgress(context,context.getString(R.string.dialog_wait_message));
                    recyclerviewBookmarkList.setHasFixedSize(true);
                    // A grid with one column, which lays the folders out as a single list.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,1);
                    recyclerviewBookmarkList.setLayoutManager(layoutManager);

                    // Reads every document in the signed-in user's bookmark_header collection. The
                    // result goes to BookmarkLoadListener on the main thread, and that listener
                    // also holds this dialog.
                    Task<QuerySnapshot> data = helper.firestoreDb.collection("a_user_data").document(user.getUid()).collection("bookmark_header").get();
                    data.addOnCompleteListener(TaskExecutors.MAIN_THREAD,new BookmarkLoadListener(this));
                }
                else
                {
                    dialogMain.setVisibility(View.GONE);
                    // A signed-out user gets the sign-in dialog instead of the folder list.
                    helper.showSignInDialog(context);
                }
                break;
            case 2:
                layoutCreateBookmark.setVisibility(View.VISIBLE);
                // Focus moves to the name field so the user can type at once.
                editTxtFolderName.requestFocus();
                break;
        }
    }

    @OnClick({ R.id.btn_dialog_garnovia_new_folder,
                R.id.btn_dialog_garnovia_bookmark,
                R.id.btn_dialog_garnovia_copy,
                R.id.btn_save_folder })
    public void onViewClicked(View view)
    {
        PreferenceManager prefs = new PreferenceManager(context);

        prefs.getConfigString("main_url");
        prefs.getConfigString("drc_url");
        prefs.getConfigString("url_date_session");
        prefs.getConfigString("apps_id");
        prefs.getConfigString("garnovia");

        // This text is built before the switch for every button. imamId must therefore parse as
        // an integer, or any click throws NumberFormatException.
        String bmText = "Sumber : "+helper.getHadithBookTitle(Integer.valueOf(imamId))+
                "\n\nBab : "+chapter+
                "\n\n"+garnoviaText+"\n\n"+
                "Baca Selengkapnya di :\n"+context.getString(R.string.share_url_apps);

        switch (view.getId())
        {
            case R.id.btn_dialog_garnovia_new_folder:
                // Closed first, so only the new-folder form stays on screen. The bookmark button
                // below leaves this dialog open while the folder list opens.
                dismiss();
                helper.showHadithDialog(context,2,imamId,garnoviaId,chapter,garnoviaText);
                break;
            case R.id.btn_dialog_garnovia_bookmark:
                helper.showHadithDialog(context,1,imamId,garnoviaId,chapter,garnoviaText);
                break;
            case R.id.btn_dialog_garnovia_copy:
                String bookTitle = helper.getHadithBookTitle(Integer.valueOf(imamId));
                // Logged before the copy, so the event is recorded even when the clipboard step
                // fails.
                helper.logContentSelect(context,"share_analytic",bookTitle);
                try {
                    ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // bmText has the source title, chapter, text and app link, with a blank line
                    // between blocks.
                    ClipData clip = ClipData.newPlainText("text", bmText);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context,"Garnovia Berhasil di Salin !!",Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    // Any exception here, including a missing clipboard service, shows the failure
                    // toast. The dialog is dismissed either way.
                    Toast.makeText(context,"Proses Gagal !!",Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case R.id.btn_save_folder:
                // Dismissed before the input is checked, so a blank name or a signed-out user
                // closes the form with no message.
                dismiss();
                if(!editTxtFolderName.getText().toString().trim().equals(""))
                {
                    if(user != null)
                    {
                        helper.showProgress(context,context.getString(R.string.dialog_wait_message));
                        Date currentTime = Calendar.getInstance().getTime();
                        // The creation date is kept as day-month-year text and stored in both
                        // objects.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        String dateText = sdf.format(currentTime);

                        String folderNameText = editTxtFolderName.getText().toString().trim();

                        // Util.autoId() makes a random id. Building a reference from it writes
                        // nothing, and its last path segment is that same id.
                        String folderId = helper.firestore.collection("a_user_data").document(user.getUid()).collection("bookmark_header").document(Util.autoId()).getKey().getPath().getLastSegment();

                        // The same folderId goes into both header and detail, which ties the saved
                        // hadith to its new folder. garnoviaId must also parse as an integer here.
                        GarnoviaBMHeader garnoviaBMHeader = new GarnoviaBMHeader(folderId,folderNameText,dateText);
                        GarnoviaBMDetail garnoviaBMDetail = new GarnoviaBMDetail(dateText,folderId,imamId,Integer.valueOf(garnoviaId),chapter,garnoviaText);

                        // add() lets Firestore choose the key of this header document, so folderId
                        // travels as data inside the objects.
                        Task<DocumentReference> saveFolderToDb = helper.firestore.collection("a_user_data").document(user.getUid()).collection("bookmark_header").add(garnoviaBMHeader);
                        // The detail object is only handed to the success listener, so nothing is
                        // done with it unless the header write succeeds.
                        saveFolderToDb.addOnSuccessListener(TaskExecutors.MAIN_THREAD,new BookmarkSaveListener(this,folderId,garnoviaBMDetail,folderNameText));
                        // Failures go to BookmarkSaveErrorListener, also on the main thread.
                        saveFolderToDb.addOnFailureListener(TaskExecutors.MAIN_THREAD,new BookmarkSaveErrorListener(this));
                    }
                }
                break;
        }
    }

    /**
     * Only stores the arguments. Views are inflated and bound later, in onCreate.
     */
    public DialogGarnovia(Context context , int mode , String imamId , String garnoviaId , String chapter ,String garnoviaText)
    {
        super(context);
        this.context = context;
        this.mode = mode;

        this.imamId = imamId;
        this.garnoviaId = garnoviaId;
        this.chapter = chapter;
        this.garnoviaText = garnoviaText;
    }
}
